// Stand-in for the runtime's video capture helper: the simulation only creates one.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
