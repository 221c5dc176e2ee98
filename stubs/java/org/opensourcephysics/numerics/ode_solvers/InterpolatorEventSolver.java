// Stand-in for the ODE event solver of the simulation runtime: advances an EjsS_ODE with a SolverEngine,
// adapting the internal step when the engine estimates errors, and locates state events by bisection.
package org.opensourcephysics.numerics.ode_solvers;

import java.util.ArrayList;
import java.util.List;

public class InterpolatorEventSolver {
  public enum ERROR { NO_ERROR, TOO_MANY_STEPS }

  private final SolverEngine engine;
  private final EjsS_ODE ode;
  private final List<StateEvent> events = new ArrayList<>();
  private double stepSize = 0.1, hInt = 0.1, abs = 1e-6, rel = 1e-6;
  private int maxSteps = 10000;
  private boolean bestInterpolation, estimateFirstStep, enableExceptions;
  private ERROR error = ERROR.NO_ERROR;
  private String message = "";
  private double[] y0, k0, y1, yt, yBest, ev0;

  public InterpolatorEventSolver(SolverEngine engine, EjsS_ODE ode) { this.engine = engine; this.ode = ode; }

  public ERROR getErrorCode() { return error; }
  public String getErrorMessage() { return message; }
  public void initialize(double stepSize) { this.stepSize = hInt = stepSize; reinitialize(); }
  public void setStepSize(double h) { stepSize = h; }
  public void setInternalStepSize(double h) { hInt = h; }
  public double getInternalStepSize() { return hInt; }
  public void setMaximumInternalSteps(int n) { maxSteps = n; }
  public void setTolerances(double abs, double rel) { this.abs = abs; this.rel = rel; }
  public void setBestInterpolation(boolean b) { bestInterpolation = b; }
  public void setEstimateFirstStep(boolean b) { estimateFirstStep = b; }
  public void setEnableExceptions(boolean b) { enableExceptions = b; }
  public void removeAllEvents() { events.clear(); }
  public void addEvent(StateEvent e) { events.add(e); }
  // Nothing is cached between calls (rates and event values are recomputed from the state array).
  public void reinitialize() { clearError(); }
  public void userReinitialize() { clearError(); }
  public double getIndependentVariableValue() { double[] s = ode.getState(); return s[s.length - 1]; }

  public double step() {
    clearError();
    double[] s = ode.getState();
    int last = s.length - 1, count = 0;
    double tEnd = s[last] + stepSize;
    while (s[last] < tEnd) {
      if (count++ >= maxSteps) {
        error = ERROR.TOO_MANY_STEPS;
        message = "More than " + maxSteps + " internal steps were needed at t = " + s[last];
        break;
      }
      if (internalStep(tEnd - s[last], tEnd)) break;
    }
    return s[last];
  }

  public double maxStep() {
    clearError();
    internalStep(Double.POSITIVE_INFINITY, Double.NaN);
    return getIndependentVariableValue();
  }

  private void clearError() { error = ERROR.NO_ERROR; message = ""; }

  // One accepted internal step of at most 'remaining'; returns true if an event action asked to stop.
  private boolean internalStep(double remaining, double tEnd) {
    double[] s = ode.getState();
    int n = s.length, ne = events.size();
    if (y0 == null || y0.length != n) { y0 = new double[n]; k0 = new double[n]; y1 = new double[n]; yt = new double[n]; yBest = new double[n]; }
    if (ev0 == null || ev0.length < ne) ev0 = new double[ne];
    System.arraycopy(s, 0, y0, 0, n);
    ode.getRate(y0, k0);
    for (int i = 0; i < ne; i++) ev0[i] = events.get(i).evaluate(y0);
    double expo = engine.errorExponent(), hMin = 1e-9 * Math.abs(stepSize), h = Math.min(hInt, remaining), err;
    while (true) {
      err = engine.step(ode, y0, k0, h, y1, abs, rel);
      if (expo == 0 || err <= 1 || h <= hMin) break;
      h *= err > 1 ? Math.max(0.1, 0.9 * Math.pow(err, -expo)) : 0.1;
    }
    boolean clipped = h == remaining;
    if (expo > 0) { // a step cut short by 'remaining' only lowers the proposal
      double g = err <= 1 ? h * Math.min(5, 0.9 * Math.pow(err, -expo)) : h;
      if (!clipped || g < hInt) hInt = g;
    }
    if (clipped) y1[n - 1] = tEnd;
    // Events: of those that crossed from >= 0 to < 0, locate each by bisection and keep the earliest.
    StateEvent found = null;
    double tFound = h;
    for (int i = 0; i < ne; i++) {
      StateEvent ev = events.get(i);
      if (!(ev0[i] >= 0 && ev.evaluate(y1) < 0)) continue;
      double lo = 0, hi = h, tol = ev.getTolerance();
      for (int it = 0, max = ev.getMaxIterations(); it < max; it++) {
        double mid = 0.5 * (lo + hi);
        if (mid <= lo || mid >= hi) break;
        engine.step(ode, y0, k0, mid, yt, abs, rel);
        double v = ev.evaluate(yt);
        if (v < 0) hi = mid;
        else if (v < tol) { hi = mid; break; }
        else lo = mid;
      }
      if (found == null || hi < tFound) {
        found = ev;
        tFound = hi;
        if (hi == h) System.arraycopy(y1, 0, yBest, 0, n);
        else engine.step(ode, y0, k0, hi, yBest, abs, rel);
      }
    }
    if (found == null) { System.arraycopy(y1, 0, s, 0, n); return false; }
    System.arraycopy(yBest, 0, s, 0, n);
    found.evaluate(s);
    return found.action();
  }
}
