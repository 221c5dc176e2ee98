// Stand-in for the Euler solver of the simulation runtime: explicit Euler, fixed step.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Euler extends ExplicitRK {
  public Euler() { super(new double[0][], new double[] {1}, null, 0); }
}
