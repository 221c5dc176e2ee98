// Stand-in for the explicit Runge-Kutta engines of the simulation runtime: a Butcher-tableau stepper
// with an optional embedded error estimate, shared by the method classes of this package.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

abstract class ExplicitRK extends SolverEngine {
  private final double[][] a; // rows for stages 2..s
  private final double[] b, e; // weights of the solution and of its error estimate (null: fixed step)
  private final double expo;
  private double[][] k;
  private double[] tmp;

  ExplicitRK(double[][] a, double[] b, double[] e, int errorOrder) {
    this.a = a; this.b = b; this.e = e;
    expo = e == null ? 0 : 1.0 / (errorOrder + 1);
  }

  @Override protected double errorExponent() { return expo; }

  @Override protected double step(EjsS_ODE ode, double[] y, double[] k0, double h, double[] out, double abs, double rel) {
    int n = y.length, s = b.length;
    if (k == null || k[0].length != n) { k = new double[s][n]; tmp = new double[n]; }
    System.arraycopy(k0, 0, k[0], 0, n);
    for (int i = 1; i < s; i++) {
      double[] ai = a[i - 1];
      for (int m = 0; m < n; m++) {
        double sum = 0;
        for (int j = 0; j < i; j++) if (ai[j] != 0) sum += ai[j] * k[j][m];
        tmp[m] = y[m] + h * sum;
      }
      ode.getRate(tmp, k[i]);
    }
    double err = 0;
    for (int m = 0; m < n; m++) {
      double sum = 0;
      for (int j = 0; j < s; j++) if (b[j] != 0) sum += b[j] * k[j][m];
      out[m] = y[m] + h * sum;
      if (e == null || m == n - 1) continue;
      double es = 0;
      for (int j = 0; j < s; j++) if (e[j] != 0) es += e[j] * k[j][m];
      err = Math.max(err, Math.abs(h * es) / (abs + rel * Math.max(Math.abs(y[m]), Math.abs(out[m]))));
    }
    out[n - 1] = y[n - 1] + h;
    return err;
  }
}
