// Stand-in for the physics library's resource loader: images from the classpath, or else from the
// folders added as search paths.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The image at a classpath path such as "/a/b.gif", or the same path under a search folder; null if none. */
  public static ImageIcon getIcon(String path) {
    // Unlike the library's loader, this never tries a plain file path or a URL directly.
    URL url = ResourceLoader.class.getResource(path);
    if (url != null) return new ImageIcon(url);
    for (String folder : searchPaths) {
      File file = new File(folder, path);
      if (file.isFile()) return new ImageIcon(file.getPath());
    }
    return null;
  }
}
