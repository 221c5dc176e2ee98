// Stand-in for the Fehlberg 7(8) solver of the simulation runtime: adaptive, advancing with the seventh-order solution.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Fehlberg78 extends ExplicitRK {
  static final double[][] A = {{2/27d}, {1/36d, 1/12d}, {1/24d, 0, 1/8d}, {5/12d, 0, -25/16d, 25/16d},
      {1/20d, 0, 0, 1/4d, 1/5d}, {-25/108d, 0, 0, 125/108d, -65/27d, 125/54d},
      {31/300d, 0, 0, 0, 61/225d, -2/9d, 13/900d}, {2d, 0, 0, -53/6d, 704/45d, -107/9d, 67/90d, 3d},
      {-91/108d, 0, 0, 23/108d, -976/135d, 311/54d, -19/60d, 17/6d, -1/12d},
      {2383/4100d, 0, 0, -341/164d, 4496/1025d, -301/82d, 2133/4100d, 45/82d, 45/164d, 18/41d},
      {3/205d, 0, 0, 0, 0, -6/41d, -3/205d, -3/41d, 3/41d, 6/41d, 0},
      {-1777/4100d, 0, 0, -341/164d, 4496/1025d, -289/82d, 2193/4100d, 51/82d, 33/164d, 12/41d, 0, 1}};
  static final double[] E = {41/840d, 0, 0, 0, 0, 0, 0, 0, 0, 0, 41/840d, -41/840d, -41/840d};

  public Fehlberg78() { super(A, new double[] {41/840d, 0, 0, 0, 0, 34/105d, 9/35d, 9/35d, 9/280d, 9/280d, 41/840d, 0, 0}, E, 7); }
}
