// Stand-in for the solver-engine base of the simulation runtime: one step of a numerical ODE method,
// driven by InterpolatorEventSolver.
package org.opensourcephysics.numerics.ode_solvers;

public abstract class SolverEngine {
  // Exponent 1/(q+1) for step-size control (q: order of the error estimate); 0 for fixed-step methods.
  protected double errorExponent() { return 0; }

  // One step of size h from y (whose rate is k0) into out (never y itself). Returns the largest
  // component error relative to abs + rel*|y| (<= 1 is acceptable), 0 for fixed-step methods.
  protected abstract double step(EjsS_ODE ode, double[] y, double[] k0, double h, double[] out, double abs, double rel);
}
