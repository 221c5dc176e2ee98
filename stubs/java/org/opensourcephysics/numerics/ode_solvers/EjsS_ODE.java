// Stand-in for the ODE interface of the simulation runtime: a model whose state (last slot: time) is
// advanced by an InterpolatorEventSolver.
package org.opensourcephysics.numerics.ode_solvers;

public interface EjsS_ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
  void initializeSolver();
  InterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> c);
  String setSolverClass(String name);
}
