// Stand-in for the view runtime of the simulation runtime: a table of variables shared with the
// model, the named elements built on it, and the targets that action strings and %expressions% call.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

public abstract class EjsControl implements View {
  private static int defaultScreen = -1;
  private final Simulation simulation;
  private final String replaceName;
  private final Frame owner;
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Set<String> listeners = new HashSet<>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /** A variable's value, as getValue gives it. */
  public static class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }

  public EjsControl(Simulation simulation, String replaceName, Frame owner) {
    this.simulation = simulation;
    this.replaceName = replaceName;
    this.owner = owner;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public static int getDefaultScreen() { return defaultScreen; }

  public Simulation getSimulation() { return simulation; }

  /** The frame that the element of this name is to be placed in, or null if it is a window of its own. */
  public Frame getReplacingFrame(String name) { return name.equals(replaceName) ? owner : null; }

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void setUserCodebase(URL codebase) { userCodebase = codebase; }
  public void addElementsMenuEntries() { }
  public void addListener(String variable) { listeners.add(variable); }

  public void initialize() { propagateValues(); }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh(false);
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.refresh(false);
  }

  public void setValue(String name, boolean value) { variables.put(name, value); }
  public void setValue(String name, int value) { variables.put(name, value); }
  public void setValue(String name, double value) { variables.put(name, value); }
  public void setValue(String name, double[] value) { variables.put(name, value); }
  public void setValue(String name, int[] value) { variables.put(name, value); }

  public Value getValue(String name) { return new Value(variables.get(name)); }
  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }
  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    element.attached(name);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }
  public ControlElement getConfigurableElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    Object object = elements.get(name).getObject();
    return object instanceof Component ? (Component) object : null;
  }

  boolean hasVariable(String name) { return variables.containsKey(name); }

  boolean isBound(String value) { return isExpression(value) || variables.containsKey(value); }

  private static boolean isExpression(String value) { return value.length() > 1 && value.startsWith("%") && value.endsWith("%"); }

  /** A property value: the result of an expression, the value of a variable, or the string itself. */
  Object resolve(String value) {
    if (isExpression(value)) return invoke(value.substring(1, value.length() - 1));
    return variables.containsKey(value) ? variables.get(value) : value;
  }

  /** An element changed a variable: the view holds it, takes it, and reads it if it listens to it. */
  void variableChanged(String name, Object value) {
    blockVariable(name);
    variables.put(name, value);
    if (listeners.contains(name)) read(name);
  }

  void runActions(String action, String secondAction) {
    if (action != null) invoke(action);
    if (secondAction != null && updateSimulation) invoke(secondAction);
  }

  /** Calls "target.method()", or "method()" on the simulation. */
  private Object invoke(String call) {
    call = call.trim();
    int paren = call.indexOf('('), dot = call.lastIndexOf('.', paren);
    Object target = dot < 0 ? simulation : targets.get(call.substring(0, dot));
    try {
      Method method = target.getClass().getMethod(call.substring(dot + 1, paren));
      method.setAccessible(true);
      return method.invoke(target);
    } catch (InvocationTargetException exc) {
      throw new RuntimeException(exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Cannot call " + call, exc);
    }
  }
}
