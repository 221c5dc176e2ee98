// Stand-in for the Fehlberg 8 solver of the simulation runtime: the Fehlberg 7(8) pair advancing with the eighth-order solution.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Fehlberg8 extends ExplicitRK {
  public Fehlberg8() {
    super(Fehlberg78.A, new double[] {0, 0, 0, 0, 0, 34/105d, 9/35d, 9/35d, 9/280d, 9/280d, 0, 41/840d, 41/840d}, Fehlberg78.E, 7);
  }
}
