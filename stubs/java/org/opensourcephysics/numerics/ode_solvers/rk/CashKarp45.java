// Stand-in for the Cash-Karp 4(5) solver of the simulation runtime: adaptive, advancing with the fifth-order solution.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class CashKarp45 extends ExplicitRK {
  public CashKarp45() {
    super(new double[][] {{1/5d}, {3/40d, 9/40d}, {3/10d, -9/10d, 6/5d}, {-11/54d, 5/2d, -70/27d, 35/27d},
        {1631/55296d, 175/512d, 575/13824d, 44275/110592d, 253/4096d}},
        new double[] {37/378d, 0, 250/621d, 125/594d, 0, 512/1771d},
        new double[] {37/378d - 2825/27648d, 0, 250/621d - 18575/48384d, 125/594d - 13525/55296d, -277/14336d, 512/1771d - 1/4d}, 4);
  }
}
