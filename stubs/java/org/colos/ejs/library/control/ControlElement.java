// Stand-in for the element base class of the simulation runtime's view: keeps an element's
// properties, binds those that name a variable or a %target.method()% expression, and runs actions.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ControlElement {
  protected EjsControl control;
  private final Map<String, String> properties = new LinkedHashMap<>();

  public abstract Object getObject();

  /** Shows a property's value: a resolved variable or expression, or the constant string. */
  protected abstract void apply(String property, Object value);

  /** Called once the element has its control and name. */
  protected void attached(String name) { }

  /** Takes a child element whose "parent" property names this one. */
  protected void addChild(ControlElement child) { }

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if ("parent".equals(property)) control.getElement(value).addChild(this);
    else if (!isAction(property)) apply(property, control.resolve(value));
    return this;
  }

  public String getProperty(String property) { return properties.get(property); }

  private static boolean isAction(String property) { return property.toLowerCase().contains("action"); }

  /** Shows again every property bound to a variable or an expression (all of them when all is true). */
  protected void refresh(boolean all) {
    for (Map.Entry<String, String> entry : properties.entrySet()) {
      String property = entry.getKey(), value = entry.getValue();
      if ("parent".equals(property) || isAction(property)) continue;
      if (all || control.isBound(value)) apply(property, control.resolve(value));
    }
  }

  /** The element changed the variable its property is bound to. */
  protected void changed(String property, Object value) {
    String variable = properties.get(property);
    if (variable != null && control.hasVariable(variable)) control.variableChanged(variable, value);
  }

  /** Runs the action in the given property, if any, then the second action. */
  protected void runAction(String property) {
    control.runActions(property == null ? null : properties.get(property), properties.get("_ejs_SecondAction_"));
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equalsIgnoreCase(value.toString().trim());
  }

  protected static Color toColor(Object value) {
    String text = value.toString().trim();
    if (text.indexOf(',') >= 0) {
      String[] parts = text.split(",");
      int[] c = new int[4];
      c[3] = 255;
      for (int i = 0; i < parts.length && i < 4; i++) c[i] = Integer.parseInt(parts[i].trim());
      return new Color(c[0], c[1], c[2], c[3]);
    }
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text.replace("_", ""))) {
        try { return (Color) field.get(null); } catch (IllegalAccessException exc) { break; }
      }
    }
    return Color.BLACK;
  }
}
