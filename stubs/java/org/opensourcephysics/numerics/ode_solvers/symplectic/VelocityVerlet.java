// Stand-in for the velocity-Verlet solver of the simulation runtime: fixed step; the state before the
// time slot is positions then their velocities, and the rates of the velocities are accelerations.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class VelocityVerlet extends SolverEngine {
  private double[] k1;

  @Override protected double step(EjsS_ODE ode, double[] y, double[] k0, double h, double[] out, double abs, double rel) {
    int len = y.length, n = (len - 1) / 2;
    if (k1 == null || k1.length != len) k1 = new double[len];
    for (int i = 0; i < n; i++) {
      out[i] = y[i] + h * y[n + i] + 0.5 * h * h * k0[n + i];
      out[n + i] = y[n + i] + h * k0[n + i]; // predicted velocity, for accelerations that depend on it
    }
    out[len - 1] = y[len - 1] + h;
    ode.getRate(out, k1);
    for (int i = n; i < 2 * n; i++) out[i] = y[i] + 0.5 * h * (k0[i] + k1[i]);
    return 0;
  }
}
