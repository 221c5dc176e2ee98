// Stand-in for the Euler-Richardson solver of the simulation runtime: the explicit midpoint method, fixed step.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class EulerRichardson extends ExplicitRK {
  public EulerRichardson() { super(new double[][] {{0.5}}, new double[] {0, 1}, null, 0); }
}
