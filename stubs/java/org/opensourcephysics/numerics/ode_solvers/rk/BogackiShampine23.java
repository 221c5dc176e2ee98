// Stand-in for the Bogacki-Shampine 2(3) solver of the simulation runtime: adaptive, advancing with the third-order solution.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class BogackiShampine23 extends ExplicitRK {
  public BogackiShampine23() {
    super(new double[][] {{1/2d}, {0, 3/4d}, {2/9d, 1/3d, 4/9d}}, new double[] {2/9d, 1/3d, 4/9d, 0},
        new double[] {5/72d, -1/12d, -1/9d, 1/8d}, 2);
  }
}
