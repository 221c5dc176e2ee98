// Stand-in for the state-event interface of the simulation runtime: an event happens when
// evaluate(state) goes from >= 0 to < 0.
package org.opensourcephysics.numerics.ode_solvers;

public interface StateEvent {
  double getTolerance();
  int getTypeOfEvent();
  int getRootFindingMethod();
  int getMaxIterations();
  double evaluate(double[] state);
  boolean action();
}
