// Stand-in for the runtime's description page record: a page link for one locale.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  public final String link, type;

  public HtmlPageInfo(LocaleItem localeItem, String link, String type) {
    this.localeItem = localeItem;
    this.link = link;
    this.type = type;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
