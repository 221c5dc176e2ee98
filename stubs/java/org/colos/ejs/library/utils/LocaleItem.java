// Stand-in for the runtime's locale item: a language name such as "es" or "es_ES", or the default.
package org.colos.ejs.library.utils;

public class LocaleItem {
  private static final String DEFAULT = "_default_";
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  public static LocaleItem getLocaleItem(String name) {
    return name == null ? null : new LocaleItem(name.trim());
  }

  public boolean isDefaultItem() { return DEFAULT.equals(name); }

  public boolean equals(Object other) {
    return other instanceof LocaleItem && ((LocaleItem) other).name.equals(name);
  }

  public int hashCode() { return name.hashCode(); }
}
