// Stand-in for the Radau5 solver of the simulation runtime: implicit Radau IIA of order 5 (3 stages),
// fixed step, stages solved by fixed-point iteration.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class Radau5 extends SolverEngine {
  private static final double S6 = Math.sqrt(6);
  private static final double[][] A = {{(88 - 7 * S6) / 360, (296 - 169 * S6) / 1800, (-2 + 3 * S6) / 225},
      {(296 + 169 * S6) / 1800, (88 + 7 * S6) / 360, (-2 - 3 * S6) / 225}, {(16 - S6) / 36, (16 + S6) / 36, 1 / 9d}};
  private double[][] k;
  private double[] kn, tmp;

  /**
   * Gives 0 as the error estimate and solves the stages by at most 50 fixed-point sweeps, unlike
   * Hairer's Radau5, which estimates the local error to adapt the step and solves its stages by
   * Newton iteration.
   */
  @Override protected double step(EjsS_ODE ode, double[] y, double[] k0, double h, double[] out, double abs, double rel) {
    int n = y.length;
    if (tmp == null || tmp.length != n) { k = new double[3][n]; kn = new double[n]; tmp = new double[n]; }
    for (double[] ki : k) System.arraycopy(k0, 0, ki, 0, n);
    for (int it = 0; it < 50; it++) {
      double d = 0;
      for (int i = 0; i < 3; i++) {
        stage(A[i], y, h, tmp);
        ode.getRate(tmp, kn);
        for (int m = 0; m < n; m++) {
          d = Math.max(d, Math.abs(kn[m] - k[i][m]) * h / (1 + Math.abs(y[m])));
          k[i][m] = kn[m];
        }
      }
      if (d < 1e-13) break;
    }
    stage(A[2], y, h, out); // stiffly accurate: the solution is the last stage
    out[n - 1] = y[n - 1] + h;
    return 0;
  }

  private void stage(double[] ai, double[] y, double h, double[] out) {
    for (int m = 0; m < y.length; m++) out[m] = y[m] + h * (ai[0] * k[0][m] + ai[1] * k[1][m] + ai[2] * k[2][m]);
  }
}
