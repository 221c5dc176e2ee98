// Stand-in for the runtime's translation helper: the model only creates one.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
