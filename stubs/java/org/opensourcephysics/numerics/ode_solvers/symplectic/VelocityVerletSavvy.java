// Stand-in for the velocity-Verlet marker interface of the simulation runtime: implemented by ODEs whose
// state is positions then velocities.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

public interface VelocityVerletSavvy {
  boolean isAccelerationIndependentOfVelocity();
}
