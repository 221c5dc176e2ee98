// Stand-in for the RK4 solver of the simulation runtime: classical fourth-order Runge-Kutta, fixed step.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class RK4 extends ExplicitRK {
  public RK4() { super(new double[][] {{0.5}, {0, 0.5}, {0, 0, 1}}, new double[] {1/6d, 1/3d, 1/3d, 1/6d}, null, 0); }
}
