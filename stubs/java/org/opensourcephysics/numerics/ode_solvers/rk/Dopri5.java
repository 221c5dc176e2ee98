// Stand-in for the Dormand-Prince 5(4) solver of the simulation runtime: adaptive, advancing with the fifth-order solution.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Dopri5 extends ExplicitRK {
  public Dopri5() {
    super(new double[][] {{1/5d}, {3/40d, 9/40d}, {44/45d, -56/15d, 32/9d},
        {19372/6561d, -25360/2187d, 64448/6561d, -212/729d}, {9017/3168d, -355/33d, 46732/5247d, 49/176d, -5103/18656d},
        {35/384d, 0, 500/1113d, 125/192d, -2187/6784d, 11/84d}},
        new double[] {35/384d, 0, 500/1113d, 125/192d, -2187/6784d, 11/84d, 0},
        new double[] {-71/57600d, 0, 71/16695d, -71/1920d, 17253/339200d, -22/525d, 1/40d}, 4);
  }
}
