/*
 * Simulates a billiard table with sixteen balls: indices 0–14 are racked in a triangle, and index
 * 15 is the cue ball. The balls slow under a friction force of fixed magnitude, rebound from the
 * cushions and collide elastically. The library's simulation loop drives the work: `_resetModel`
 * restores fields and builds the ODE wrapper, `_initializeModel` racks the balls and primes the
 * solver, `_stepModel` advances the ODE, and `_updateModel` applies constraints that stop slow
 * balls and pocket others. The ODE state is one flat array laid out as x, y, vx, vy, then t. It is
 * copied between the model arrays and the solver on every step and every event. Mouse handlers on
 * the cue ball turn a pull-back drag into a launch velocity.
 */
package melveRio;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;
import org.opensourcephysics.numerics.ode_solvers.StateEvent;
import org.opensourcephysics.numerics.ode_solvers.rk.CashKarp45;
import org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model class whose public fields are the shared state read and written by the solver, the events,
 * the constraints and the view callbacks.
 */
public class ejsBilliardPhysics extends Model {

	/**
	 * Builds a model with no frame, applet or arguments that is not stand-alone.
	 */
	public ejsBilliardPhysics() {
		this(null,null,null,null,null,false);
	}

	/**
	 * Builds a stand-alone model from command-line arguments, which the simulation processes once
	 * it exists.
	 */
	public ejsBilliardPhysics(String[] _arguments) {
		this(null,null,null,null,_arguments,true);
	}

	/**
	 * Full constructor; the order of steps matters: hide new windows, store the arguments, adjust
	 * the number format, create the simulation, process the arguments, then allow windows to show.
	 */
	public ejsBilliardPhysics(String _replaceName, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _arguments, boolean _isStandAlone) {
		
		// Keep the new windows hidden while this model opens
		ControlWindow.setKeepHidden(true);
		
		__theArguments = _arguments;	// The arguments are kept as a field in the model
		__theApplet = _applet;			// The applet is kept as a field in the model
		
		// For locales with formatting of number with comma as decimal separator
		// we parsing Double and Integers (whose format returned by EJS is US) the separator needs to be a point.
		NumberFormat format = NumberFormat.getInstance();
		// getDecimalFormatSymbols returns a copy, so the changed symbols are set back on the format.
		if (format instanceof DecimalFormat decimalFormat) { 
			DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
			symbols.setDecimalSeparator('.');
			decimalFormat.setDecimalFormatSymbols(symbols);
		}
		// The simulation is created and the arguments processed between the two `setKeepHidden`
		// calls, so windows opened meanwhile stay hidden until the model is set up.
		_simulation = new ejsBilliardPhysicsSimulation(this, _replaceName, _frame, _codeBase, _isStandAlone);
		// now we process the arguments
		_simulation.processArguments(_arguments);
		// Allow windows to be made visible
		ControlWindow.setKeepHidden(false);
	}
	
	/**
	 * These instance wrappers forward to the static versions, so code holding only an instance can
	 * reach the class-level model file, resources and directory.
	 */
	public String _getClassEjsModel() { 
		return _getEjsModel(); 
	}
	public Set<String> _getClassEjsResources() {
		return _getEjsResources();
	}
	public String _getClassModelDirectory() {
		return _getModelDirectory();
	}

	/**
	 * Resource path of the model definition file, relative to the class path root.
	 */
	public static String _getEjsModel() {
		return "/ejsBilliardPhysics.ejs";
	}

	public static String _getModelDirectory() {
		return "";
	}

	/**
	 * Gets the default dimension for the view in an applet.
	 */
	public static Dimension _getEjsAppletDimension() {
		// Fixed applet view size in pixels: 601 wide by 506 high.
		return new Dimension(601,506);
	}

	/**
	 * Gets the names of the resource images required by the model.
	 * @return Set<String>
	 */
	public static Set<String> _getEjsResources() {
		// A fresh set is built on each call, so a caller can change the returned set without
		// affecting later calls.
		Set<String> stringSet = new HashSet<String>();
		stringSet.add("/me.png");
		stringSet.add("/billiardphysics.PNG");
		return stringSet;
	}

	public View _getView() {
		return _view;
	}

	public Simulation _getSimulation() {
		return _simulation;    
	}
    
	/**
	 * Requests one model step per view refresh.
	 */
	public int _getPreferredStepsPerDisplay() {
		return 1;
	}

	/**
	* Returns a common initialization for opening the main frame or applet.
	* @param args String[]
	*/
	public static boolean _common_initialization(String[] args) {
  	// Set the Look and Feel if given as an argument
   	boolean useOSPLookAndFeel = true;
    // `lookAndFeel` stays null unless a name follows `-_lookAndFeel`, and `useOSPLookAndFeel`
    // defaults to true.
    String lookAndFeel = null;
		if (args != null) {
			// Examine the special flags used by OSP to figure out the Look and Feel
			for (int i=0; i<args.length; i++) {
	    	// The value after "-_lookAndFeel" is read with ++i; a flag given last has no value.
	    	if (args[i].equals("-_lookAndFeel") && i+1<args.length) lookAndFeel = args[++i]; 
	    	else if (args[i].equals("-_decorateWindows"))    useOSPLookAndFeel = true;
	    	else if (args[i].equals("-_doNotDecorateWindows")) useOSPLookAndFeel = false;
			}
		}
		// The decorate flags take effect only when a look-and-feel name was also given, because
		// `setLookAndFeel` is skipped otherwise.
		if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(useOSPLookAndFeel,lookAndFeel);
    
    // Add the current directory for search (files may be packed in a jar)
    ResourceLoader.addSearchPath(".");
    // `librarySet` records whether the `osp_ejs` branch already set the library path, so the
    // fallback at the end only runs when it did not.
    boolean librarySet = false;
    // `System.getProperty` can throw a `SecurityException` in restricted environments; it is
    // ignored and launcher mode stays unset.
    try {
    	if ("true".equals(System.getProperty("org.osp.launcher")))
    		OSPRuntime.setLauncherMode(true);
    } catch (Exception ex) { }
    
    // The file names will rely on data in the properties directory
    try {
    	if (System.getProperty("osp_ejs")!=null) {
  			Simulation.setPathToLibrary("C:/Users/someuser/Desktop/EJS_5.1/bin/config/");
  			librarySet = true;		
    	}
    } catch (Exception ex) { librarySet = false; }
    
    // For an application (not a job) it is possible to specify the display number 
    try {
   		// A missing or non-numeric `screen` property makes `parseInt` throw, which is caught, so
   		// the default screen is left unchanged.
   		EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception ex) { }
    
    // Running the application in windows/applet/local server mode
    if (!librarySet) Simulation.setPathToLibrary("C:/Users/someuser/Desktop/EJS_5.1/bin/config/");
		// Every path reaches this return, so the failure branches in `main` and `getModelPane` do
		// not run.
		return true;
	}

	/**
	 * Main method to run the model as an application
	 * @param args String[]
	 */
	public static void main(String[] args) {
		// In launcher mode the method returns instead of calling `System.exit`, so the hosting
		// launcher keeps running.
		if (!ejsBilliardPhysics._common_initialization(args)) { 
			if (OSPRuntime.isLauncherMode()) return;
			System.exit(-1); 
		}
    // Instantiate the model
    new ejsBilliardPhysics(args); 
	}

	/**
	* Static method to get the main panel of the model inside the given frame
	*/
	public static JComponent getModelPane(String[] args, JFrame frame) {
		if (!_common_initialization(args)) return null;
    // Builds the model with `plottingFrame` as the replace name and with the caller's frame, then
    // returns the view component of that name cast to `JComponent`.
    ejsBilliardPhysics model = new ejsBilliardPhysics("plottingFrame",frame,null,null,args,true);
    return (JComponent)model._getView().getComponent("plottingFrame");
	}

	/**
	 * Restores every field to its starting value and reallocates the arrays sized by `n` and
	 * `nPocket`; the ODE wrapper is created last because its constructor sizes the solver state
	 * from the x, y, vx and vy lengths, so these arrays must already exist.
	 */
	public void _resetModel() {
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_evolution1_Event1 = true;
		_isEnabled_evolution1_Event2 = true;
		_isEnabled_constraints1 = true;
		range = 800.0;
		// With range 800 the table spans x from -400 to 400 and y from -200 to 200, so it is twice
		// as long as it is wide.
		xmin = -range/2.0;
		xmax = range/2.0;
		ymin = -range/4.0;
		ymax = range/4.0;
		t = 0.0;
		k = 0.8;
		f = -40.0;
		arrowX = 0.0;
		arrowY = 0.0;
		baseLength = 50.0;
		TOLERANCE = 0.001;
		n = 16;
		// All positions and velocities start at zero; `rackup` places the balls later, in
		// `_initialization1`.
		x = new double[n];
		y = new double[n];
		vx = new double[n];
		vy = new double[n];
		diameter = new double[n];
			// Every ball gets diameter 20, which is radius 10, the value used by the wall and
			// collision checks.
			for (int _i=0;_i<n;_i++) {diameter[_i]=20.0;}
		mass = new double[n];
			for (int _i=0;_i<n;_i++) {mass[_i]=0.17;}
		m = 1.0;
		cueBreak = false;
		rackgap = 2.0;
		// One slot for each non-cue ball: 15 slots when n is 16.
		ballScored = new int[n -1];
		noBallScored = 0;
		nPocket = 6;
		pocketX = new double[nPocket];
		pocketY = new double[nPocket];
		pocketSize = 10.0;
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	public void _initializeSolvers() {
		// Initializes every ODE in the registry; the only one registered is the evolution ODE,
		// under the key `Evol Page`.
		Iterator<EjsS_ODE> _itmp_ = _privateOdesList.values().iterator() ;
		while (_itmp_.hasNext()) {
			EjsS_ODE _ode_ = _itmp_.next() ;
			_ode_.initializeSolver() ;
		}
	}

	/**
	 * `_initialization1` runs before `_initializeSolvers`, so the solver's first `__pushState`
	 * copies the racked positions rather than the zeros set in `_resetModel`.
	 */
	public void _initializeModel() {
		__shouldBreak = false;
		if (_isEnabled_initialization1) {
			_initialization1();
		}
		if (__shouldBreak) return;
		_initializeSolvers() ;
	}

	/**
	 * Only raises the automatic-reinitialize flag; the solver reinitializes on the next step.
	 */
	public void _automaticResetSolvers() {
		_ODEi_evolution1.automaticResetSolver();
	}

	/**
	 * Only raises the user-reinitialize flag, which the next step handles ahead of the automatic
	 * one.
	 */
	public void _resetSolvers() {
		_ODEi_evolution1.resetSolver();
	}

	/**
	 * Advances the evolution ODE by one display step of 0.01 time units when its page is enabled;
	 * events may fire inside that step.
	 */
	public void _stepModel() {
		__shouldBreak = false;
		if (_isEnabled_evolution1) {
			_ODEi_evolution1.step();
		}
		if (__shouldBreak) return;
	}

	/**
	 * Runs after each step, so constraint changes to positions and velocities are seen by the next
	 * step's `__pushState`, which detects them and reinitializes the solver.
	 */
	public void _updateModel() {
		__shouldBreak = false;
		if (_isEnabled_constraints1) {
			_constraints1();
		}
		if (__shouldBreak) return;
	}

	/**
	 * Marks the simulation ended before dropping the array and solver references, so no step runs
	 * against null arrays.
	 */
	public void _freeMemory() {
		getSimulation().setEnded(); 
		x = null;
		y = null;
		vx = null;
		vy = null;
		diameter = null;
		mass = null;
		ballScored = null;
		pocketX = null;
		pocketY = null;
		_ODEi_evolution1 = null;
		java.lang.System.gc();
	}

	/**
	 * Maps an ODE page name to its solver wrapper; the wrapper adds itself in its constructor, so
	 * each `_resetModel` replaces the entry for `Evol Page`.
	 */
	protected Hashtable<String,EjsS_ODE> _privateOdesList = new Hashtable<String,EjsS_ODE>() ;

	/**
	 * `Hashtable.get` throws on a null key; the exception is caught and null returned, as for an
	 * unknown id.
	 */
	public EjsS_ODE _getODE(String _id) {
		try {
			return _privateOdesList.get(_id);
		} catch(Exception exc) {
			return null ;
		}
	}

	/**
	 * An unknown id gives null from `get`, and the resulting `NullPointerException` is caught and
	 * turned into a null return.
	 */
	public InterpolatorEventSolver _getEventSolver(String _id) {
		try {
			return _privateOdesList.get(_id).getEventSolver() ;
		} catch(Exception exc) {
			return null ;
		}
	}

	/**
	 * An unknown id is only reported on standard error; no solver changes.
	 */
	public void _setSolverClass(String _id, Class<?> _class) {
		try {
			_privateOdesList.get(_id).setSolverClass(_class);
		} catch(Exception exc) {
			System.err.println("There is no ODE with this name "+_id) ;
		}
	}

	/**
	 * Returns the full class name chosen from the text, or null when the text is null, the id is
	 * unknown or the text matches no solver.
	 */
	public String _setSolverClass(String _id, String _class) {
		if (_class==null) {
			System.err.println("Null solver class name!") ;
			return null ;
		}
		try {
			return  _privateOdesList.get(_id).setSolverClass(_class);
		} catch(Exception exc) {
			System.err.println("There is no ODE with this name "+_id) ;
			return null ;
		}
	}

	/**
	 * Same starting values as `_resetModel`; xmin, xmax, ymin and ymax are computed from range
	 * only when assigned, so changing range alone does not move the cushions.
	 */
	public double range = 800.0;
	public double xmin = -range/2.0;
	public double xmax = range/2.0;
	public double ymin = -range/4.0;
	public double ymax = range/4.0;
	public double t = 0.0;
	public double k = 0.8;
	public double f = -40.0;
	public double arrowX = 0.0;
	public double arrowY = 0.0;
	/**
	 * Cue ball position saved on mouse press; the drag handler measures the pull-back from it.
	 */
	public double xOriginal;
	public double yOriginal;
	public double baseLength = 50.0;
	public double TOLERANCE = 0.001;
	/**
	 * Set by the bouncing event's `evaluate` and read by its action: which ball hit a cushion, and
	 * whether the hit was on a side wall (reverse vx) or an end wall (reverse vy).
	 */
	public boolean horizontalRebound;
	public int ballRebounded;
	/**
	 * Pair of ball indices chosen by the collision event's `evaluate` for its action to resolve.
	 */
	public int collision1;
	public int collision2;
	/**
	 * Ball count; `rackup` writes fixed indices 0 to 15, so n must be at least 16.
	 */
	public int n = 16;
	public double x[];
	public double y[];
	public double vx[];
	public double vy[];
	public double diameter[];
	public double mass[];
	public double m = 1.0;
	public boolean cueBreak = false;
	public double rackgap = 2.0;
	/**
	 * Indices of pocketed balls in the order they went down; 99 marks an empty slot.
	 */
	public int ballScored[];
	public int noBallScored = 0;
	public int nPocket = 6;
	public double pocketX[];
	public double pocketY[];
	public double pocketSize = 10.0;
	public ejsBilliardPhysics _model = this;
	public ejsBilliardPhysicsSimulation _simulation = null;
	public ejsBilliardPhysicsView _view = null;
	/**
	 * Page and event switches toggled by `_setPageEnabled` and read before each stage or when the
	 * solver's events are rebuilt.
	 */
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_evolution1_Event1 = true;
	private boolean _isEnabled_evolution1_Event2 = true;
	private boolean _isEnabled_constraints1 = true;
	static {
		__translatorUtil = new TranslatorUtil() ;
	}
	/**
	 * Enabling or disabling an event re-runs `initializeSolver`, which clears and re-adds the
	 * events from the flags; toggling the evolution page only requests an automatic reinitialize.
	 */
	public void _setPageEnabled(String _name, boolean _value) {
		boolean _found = false;
		if ("Init Page".equals(_name)) {
			_found = true;
			_isEnabled_initialization1 = _value;
		}
		if ("Evol Page".equals(_name)) {
			_found = true;
			_isEnabled_evolution1 = _value;
			_automaticResetSolvers();
		}
		if ("bouncing".equals(_name)) {
			_found = true;
			_isEnabled_evolution1_Event1 = _value;
			_ODEi_evolution1.initializeSolver();
		}
		if ("collision".equals(_name)) {
			_found = true;
			_isEnabled_evolution1_Event2 = _value;
			_ODEi_evolution1.initializeSolver();
		}
		if ("FixRel Page".equals(_name)) {
			_found = true;
			_isEnabled_constraints1 = _value;
		}
		if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_name);
	}

	/**
	 * Resets time, racks the balls, sets the pocket coordinates and clears the scored list.
	 */
	public void _initialization1() {
		t = 0.0;
		rackup();
		// No ball has been scored yet
		for (int i = 0; i < n - 1; i++) {
		    // 99 is outside the ball index range 0–15, so an empty slot never matches a real ball
		    // in `_constraints1`.
		    ballScored[i] = 99;
		}
		noBallScored = 0;
	}

	/**
	 * For each page name, the help-page entries per locale, shared by all instances.
	 */
	private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>() ;

	/**
	 * A locale name that `getLocaleItem` does not recognise is skipped, but an empty set for the
	 * page is still created.
	 */
	public static void _addHtmlPageInfo(String pageName, String localeName, String urlPath, String pageType) {
		Set<HtmlPageInfo> keySet = __htmlPagesMap.get(pageName);
		if (keySet==null) {
			keySet = new HashSet<HtmlPageInfo>() ;
			__htmlPagesMap.put(pageName, keySet) ;
		}
		LocaleItem localeItem = LocaleItem.getLocaleItem(localeName);
		if (localeItem!=null) keySet.add(new HtmlPageInfo(localeItem, urlPath,pageType)) ;
	}

	/**
	 * Returns the entry for the exact locale as soon as it is met; otherwise the entry for the
	 * default locale; null if the page or both entries are absent.
	 */
	public static HtmlPageInfo _getHtmlPageClassInfo(String pageName, LocaleItem _localeItem) {
		Set<HtmlPageInfo> keySet = __htmlPagesMap.get(pageName);
		if (keySet==null) return null;
		HtmlPageInfo defaultInfo = null;
		for (HtmlPageInfo pageInfo : keySet) {
			if (pageInfo.getLocaleItem().isDefaultItem()) defaultInfo = pageInfo; 
			if (pageInfo.getLocaleItem().equals(_localeItem)) return pageInfo;
		}
		return defaultInfo;
	}

	public HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem _localeItem) {
		return _getHtmlPageClassInfo(pageName,_localeItem);
	}

	////////////////////////////  ODE _ODEi_evolution1  ////////////////////////////////////////
	private _ODE_evolution1 _ODEi_evolution1;
	////////////////////////////////////////////////////////////////////////////////

	private class _ODE_evolution1 implements EjsS_ODE,VelocityVerletSavvy {
		/**
		 * `__solver` is the bare integrator; `__eventSolver` wraps it to find the zero crossings
		 * of the two events within each step.
		 */
		private SolverEngine __solver = null;
		private InterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		/**
		 * Layout: x[0..n-1], y[0..n-1], vx[0..n-1], vy[0..n-1], then t, so 4n+1 = 65 values for 16
		 * balls.
		 */
		private double __state[] = null;
		private boolean __ignoreErrors = false;
		/**
		 * True until `initializeSolver` has run, and set again when the solver is rebuilt.
		 */
		private boolean __mustInitialize = true;
		private boolean __isEnabled = true;
		private boolean __mustUserReinitialize = false; // explicitly invoked reinitialize()
		private boolean __mustReinitialize = true; // automatic reinitialize: initialization, changed tolerance, etc

		/**
		 * Scratch copies used by `getRate` and the event evaluations, so trial states inside a
		 * solver step never overwrite the model arrays.
		 */
		private double _x[];
		private double _y[];
		private double _vx[];
		private double _vy[];

		/**
		 * Cushion event: its `evaluate` reaches zero when a ball moving toward a cushion touches
		 * it.
		 */
		private class _ODE_evolution1_Event1 implements StateEvent {
			/**
			 * The event root is located to the same TOLERANCE the solver uses for its error
			 * control.
			 */
			public double getTolerance() { return TOLERANCE; }
			public int getTypeOfEvent() { return 0; }
			public int getRootFindingMethod() { return 0; }
			public int getMaxIterations() { return 100; }
			public String toString() { return "bouncing"; }

			/**
			 * The returned value is the distance to the nearest wall; the event fires where it
			 * crosses zero, and starting from TOLERANCE limits the result to at most TOLERANCE.
			 */
			public double evaluate(final double[] __state__) {
				// Unpacks the trial state into the scratch arrays in the layout x, y, vx, vy, t.
				int __state_offset__ = 0;
				System.arraycopy(__state__,__state_offset__,_x,0,_x.length);
				__state_offset__ += _x.length;
				System.arraycopy(__state__,__state_offset__,_y,0,_y.length);
				__state_offset__ += _y.length;
				System.arraycopy(__state__,__state_offset__,_vx,0,_vx.length);
				__state_offset__ += _vx.length;
				System.arraycopy(__state__,__state_offset__,_vy,0,_vy.length);
				__state_offset__ += _vy.length;
				double t__ = __state__[__state_offset__++];

				// Local initialization to find minimum
				double minDistance = TOLERANCE;
				cueBreak = false;
				
				// Worked case: a ball at y = -185 moving down has distBottom = -185 + 200 - 10 =
				// 5, which does not lower the minimum; at y = -190 it gives 0, and a ball that has
				// gone past the cushion gives a negative value, which the solver uses to find the
				// crossing.
				for (int i = 0; i < n; i++) {
				    double radius = diameter[i] / 2.0;
				    
				    // Bottom Wall
				    double distBottom = _y[i] - ymin - radius;
				    // Only balls moving toward a cushion count, so a ball just reflected and
				    // moving away cannot fire the event again while it is still touching.
				    if (_vy[i] < 0.0 && distBottom < minDistance) {
				        horizontalRebound = false;
				        ballRebounded = i;
				        minDistance = distBottom;
				    }
				    
				    // Top Wall
				    double distTop = ymax - radius - _y[i];
				    if (_vy[i] > 0.0 && distTop < minDistance) {
				        horizontalRebound = false;
				        ballRebounded = i;
				        minDistance = distTop;
				    }
				    
				    // Left Wall
				    double distLeft = _x[i] - xmin - radius;
				    if (_vx[i] < 0.0 && distLeft < minDistance) {
				        horizontalRebound = true;
				        ballRebounded = i;
				        minDistance = distLeft;
				    }
				    
				    // Right Wall
				    double distRight = xmax - radius - _x[i];
				    if (_vx[i] > 0.0 && distRight < minDistance) {
				        horizontalRebound = true;
				        ballRebounded = i;
				        minDistance = distRight;
				    }
				}
				
				return minDistance;
			}

			/**
			 * Copies the solver's current state, not a trial state, into the model arrays, applies
			 * the rebound, then writes the arrays back so the solver continues from the changed
			 * velocities.
			 */
			public boolean action() {
				int __state_offset__ = 0;
				System.arraycopy(__state,__state_offset__,x,0,x.length);
				__state_offset__ += x.length;
				System.arraycopy(__state,__state_offset__,y,0,y.length);
				__state_offset__ += y.length;
				System.arraycopy(__state,__state_offset__,vx,0,vx.length);
				__state_offset__ += vx.length;
				System.arraycopy(__state,__state_offset__,vy,0,vy.length);
				__state_offset__ += vy.length;
				t = __state[__state_offset__++];
				boolean __dontAccept__ = userDefinedAction();
				__state_offset__ = 0;
				System.arraycopy(x,0,__state,__state_offset__,x.length);
				__state_offset__ += x.length;
				System.arraycopy(y,0,__state,__state_offset__,y.length);
				__state_offset__ += y.length;
				System.arraycopy(vx,0,__state,__state_offset__,vx.length);
				__state_offset__ += vx.length;
				System.arraycopy(vy,0,__state,__state_offset__,vy.length);
				__state_offset__ += vy.length;
				__state[__state_offset__++] = t;
				return __dontAccept__;
			}

			/**
			 * Reverses and damps one velocity component by the restitution k: with k = 0.8, vx =
			 * 100 becomes -80; the other component is unchanged.
			 */
			private boolean userDefinedAction() {
				
				if (horizontalRebound) {
				    vx[ballRebounded] = -k * vx[ballRebounded];
				} else {
				    vy[ballRebounded] = -k * vy[ballRebounded];
				}

				return true;
			}
		}

		/**
		 * Ball-to-ball event: `evaluate` reaches zero when two approaching balls touch.
		 */
		private class _ODE_evolution1_Event2 implements StateEvent {
			public double getTolerance() { return TOLERANCE; }
			public int getTypeOfEvent() { return 0; }
			public int getRootFindingMethod() { return 0; }
			public int getMaxIterations() { return 100; }
			public String toString() { return "collision"; }

			/**
			 * Checks each unordered pair once, 120 pairs for 16 balls, and keeps the smallest gap
			 * among approaching pairs that lies below TOLERANCE.
			 */
			public double evaluate(final double[] __state__) {
				int __state_offset__ = 0;
				System.arraycopy(__state__,__state_offset__,_x,0,_x.length);
				__state_offset__ += _x.length;
				System.arraycopy(__state__,__state_offset__,_y,0,_y.length);
				__state_offset__ += _y.length;
				System.arraycopy(__state__,__state_offset__,_vx,0,_vx.length);
				__state_offset__ += _vx.length;
				System.arraycopy(__state__,__state_offset__,_vy,0,_vy.length);
				__state_offset__ += _vy.length;
				double t__ = __state__[__state_offset__++];

				// Local initialization for ball-to-ball collision detection
				double minDistance = TOLERANCE;
				
				cueBreak = false;
				
				for (int i = 0; i < n; i++) {
				    for (int j = i + 1; j < n; j++) {
				        double dx = _x[j] - _x[i];
				        double dy = _y[j] - _y[i];
				        // With equal diameters of 20, the centres touch at distance 20, and gap is
				        // zero at contact.
				        double contactDistance = (diameter[i] + diameter[j]) / 2.0;
				        double distance = Math.sqrt(dx * dx + dy * dy);
				        double gap = distance - contactDistance;
				        
				        // If balls are physically touching
				        if (gap < minDistance) {
				            // Are they actually moving towards each other?
				            // Dot product of relative velocity and position must be negative
				            double dot = dx * (_vx[j] - _vx[i]) + dy * (_vy[j] - _vy[i]);
				            
				            // Example: ball j 20 to the right of ball i (dx = 20), vx_j = 0, vx_i
				            // = 50 gives dot = 20·(0-50) = -1000, so the pair is closing and
				            // counts; separating pairs that still overlap are ignored.
				            if (dot < 0) {
				                collision1 = i; // Store indices for the physics action
				                collision2 = j;
				                minDistance = gap;
				            }
				        }
				    }
				}

				return minDistance;
			}

			/**
			 * Same copy-in, act, copy-out sequence as the cushion event, so the collision changes
			 * the state the solver continues from.
			 */
			public boolean action() {
				int __state_offset__ = 0;
				System.arraycopy(__state,__state_offset__,x,0,x.length);
				__state_offset__ += x.length;
				System.arraycopy(__state,__state_offset__,y,0,y.length);
				__state_offset__ += y.length;
				System.arraycopy(__state,__state_offset__,vx,0,vx.length);
				__state_offset__ += vx.length;
				System.arraycopy(__state,__state_offset__,vy,0,vy.length);
				__state_offset__ += vy.length;
				t = __state[__state_offset__++];
				boolean __dontAccept__ = userDefinedAction();
				__state_offset__ = 0;
				System.arraycopy(x,0,__state,__state_offset__,x.length);
				__state_offset__ += x.length;
				System.arraycopy(y,0,__state,__state_offset__,y.length);
				__state_offset__ += y.length;
				System.arraycopy(vx,0,__state,__state_offset__,vx.length);
				__state_offset__ += vx.length;
				System.arraycopy(vy,0,__state,__state_offset__,vy.length);
				__state_offset__ += vy.length;
				__state[__state_offset__++] = t;
				return __dontAccept__;
			}

			/**
			 * Resolves the stored pair as an elastic collision: the normal components exchange
			 * momentum, and the tangential components are kept because the balls exert no force on
			 * each other along the tangent.
			 */
			private boolean userDefinedAction() {

				// 1. Calculate difference and distance
				double dx = x[collision2] - x[collision1];
				double dy = y[collision2] - y[collision1];
				double dist = Math.sqrt(dx * dx + dy * dy);
				
				// 2. Normal (nx, ny) and Tangential (tx, ty) unit vectors
				double nx = dx / dist;
				// n is the unit vector from ball 1 toward ball 2 along the line of centres, and t
				// is n rotated by 90°; together they form an orthonormal basis, so the projections
				// and recombination below do not change speed apart from the exchange.
				double ny = dy / dist;
				double tx = -ny;
				double ty = nx;
				
				// 3. Project velocities onto the Normal and Tangential axes
				// Ball 1
				double v1n = vx[collision1] * nx + vy[collision1] * ny;
				double v1t = vx[collision1] * tx + vy[collision1] * ty;
				
				// Ball 2
				double v2n = vx[collision2] * nx + vy[collision2] * ny;
				double v2t = vx[collision2] * tx + vy[collision2] * ty;
				
				// 4. Perform Normal collision (using mass)
				// We use the standard conservation equations for 1D collisions along the normal axis
				double new_v1n = (v1n * (mass[collision1] - mass[collision2]) + 2 * mass[collision2] * v2n) / (mass[collision1] + mass[collision2]);
				// With equal masses of 0.17 the formulas reduce to swapping: v1n = 50 and v2n = 0
				// give new_v1n = 0 and new_v2n = 50, so ball 1 stops along the normal and ball 2
				// takes its speed.
				double new_v2n = (v2n * (mass[collision2] - mass[collision1]) + 2 * mass[collision1] * v1n) / (mass[collision1] + mass[collision2]);
				
				// 5. Recombine velocities into X and Y
				// New Vx = (new_Normal_Component * nx) + (Tangent_Component * tx)
				vx[collision1] = new_v1n * nx + v1t * tx;
				// Rebuilds each velocity from its new normal component and its unchanged
				// tangential component.
				vy[collision1] = new_v1n * ny + v1t * ty;
				
				vx[collision2] = new_v2n * nx + v2t * tx;
				vy[collision2] = new_v2n * ny + v2t * ty;
				// Both events return true from their actions; the same value is returned by the
				// wrapping `action()`.
				return true;

			}
		}

		/**
		 * Defaults to the CashKarp45 integrator and registers itself; the model arrays must
		 * already be allocated because `__instantiateSolver` reads their lengths.
		 */
		_ODE_evolution1() {
			// Defaults
			__solverClass = CashKarp45.class;
			__instantiateSolver();
			_privateOdesList.put("Evol Page",this);
		}

		public InterpolatorEventSolver getEventSolver() {
			return __eventSolver;
		}

		public void setSolverClass(Class<?> _solverClass) {
			__solverClass = _solverClass;
			__instantiateSolver();
		}

		/**
		 * Matching is case-insensitive and by substring, in the order shown: for example
		 * "Runge-Kutta" selects RK4, "Euler-Richardson" selects EulerRichardson, "Fehlberg 7/8"
		 * selects Fehlberg78, and "Dormand-Prince 8" selects Dopri853.
		 */
		public String setSolverClass(String _solverClass) {
			String _className = "org.opensourcephysics.numerics.ode_solvers.", _tmpStr = _solverClass.trim().toLowerCase();
			if (_tmpStr.indexOf("euler")>=0) {
				 if (_tmpStr.indexOf("rich")>=0) 
					 _className += "rk.EulerRichardson";
				 else
					 _className += "rk.Euler";
			}
			else if (_tmpStr.indexOf("verlet")>=0) 
				_className += "symplectic.VelocityVerlet";
			else if (_tmpStr.indexOf("runge")>=0) 
				_className += "rk.RK4";
			else if (_tmpStr.indexOf("rk4")>=0) 
				_className += "rk.RK4";
			else if (_tmpStr.indexOf("boga")>=0) 
				_className += "rk.BogackiShampine23";
			else if (_tmpStr.indexOf("cash")>=0) 
				_className += "rk.CashKarp45";
			else if (_tmpStr.indexOf("fehl")>=0) {
				 if (_tmpStr.indexOf("7")>=0) 
					 _className += "rk.Fehlberg78";
				 else 
					 _className += "rk.Fehlberg8";
			}
			else if ((_tmpStr.indexOf("dorm")>=0)||(_tmpStr.indexOf("dopri")>=0)) {
				 if (_tmpStr.indexOf("8")>=0) 
					 _className += "rk.Dopri853";
				 else 
					 _className += "rk.Dopri5";
			}
			else if (_tmpStr.indexOf("radau")>=0) 
				_className += "rk.Radau5";
			else {
				System.err.println("There is no solver with this name "+_tmpStr) ;
				return null;
			}
			try {
				// A class that fails to load is only reported by its stack trace; the name is
				// still returned.
				setSolverClass(Class.forName(_className));
			} catch(Exception exc) {
				exc.printStackTrace() ;
			}
			return _className;
		}

		/**
		 * Allocates the state for the current array lengths and pushes the model values into it,
		 * then builds the integrator by its no-argument constructor, wraps it in an event solver
		 * and requires a fresh initialize.
		 */
		private void __instantiateSolver() {
			__state = new double[1 + x.length + y.length + vx.length + vy.length];
			_x = new double[x.length];
			_y = new double[y.length];
			_vx = new double[vx.length];
			_vy = new double[vy.length];
			__pushState();
			try {
				Class<?> [] types = { };
				Object [] args = { };
				__solver = (SolverEngine)__solverClass.getDeclaredConstructor(types).newInstance(args);
			} catch(Exception exc) {
				exc.printStackTrace() ;
			}
			__eventSolver = new InterpolatorEventSolver(__solver,this);
			__mustInitialize = true;
		}

		// Implementation of EjsS_ODE
		public void setEnabled(boolean _enabled) {
			__isEnabled = _enabled;
		}

		public double getIndependentVariableValue() {
			return __eventSolver.getIndependentVariableValue();
		}
		public double getInternalStepSize() {
			return __eventSolver.getInternalStepSize();
		}

		public boolean isAccelerationIndependentOfVelocity() {
			return false;
		}

		/**
		 * If the arrays were resized the solver is rebuilt first; after the rebuild the lengths
		 * match, so the recursive call goes only one level deep.
		 */
		public void initializeSolver() {
			if (__arraysChanged()) {
				__instantiateSolver();
				initializeSolver(); // recursion!
				return;
			}
			__pushState();
			// Initial step size of 0.01, the same display step that `__privateStep` sets.
			__eventSolver.initialize(0.01);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			// Events are cleared before the enabled ones are re-added, so repeated calls from
			// `_setPageEnabled` never register an event twice.
			__eventSolver.removeAllEvents();
			if (_isEnabled_evolution1_Event1) {
				__eventSolver.addEvent(new _ODE_evolution1_Event1());
			}
			if (_isEnabled_evolution1_Event2) {
				__eventSolver.addEvent(new _ODE_evolution1_Event2());
			}
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(TOLERANCE,TOLERANCE);
			__mustReinitialize = true;
			__mustInitialize = false;
		}

		/**
		 * Copies the model arrays into the solver state, and raises `__mustReinitialize` when any
		 * value differs from what the solver last held. Edits made outside the solver, such as a
		 * drag, a pocketed ball or a zeroed velocity, therefore restart the integrator. Comparison
		 * stops at the first difference, and only runs while the flag is down.
		 */
		private void __pushState() {
			int __state_offset__ = 0;
			if (!__mustReinitialize) {
				for (int i = __state_offset__, j = 0; j < x.length; i++,j++) {
					if (__state[i] != x[j]) {
						__mustReinitialize = true;
						break;
					}
				}
			}
			System.arraycopy(x,0,__state,__state_offset__,x.length);
			__state_offset__ += x.length;
			if (!__mustReinitialize) {
				for (int i = __state_offset__, j = 0; j < y.length; i++,j++) {
					if (__state[i] != y[j]) {
						__mustReinitialize = true;
						break;
					}
				}
			}
			System.arraycopy(y,0,__state,__state_offset__,y.length);
			__state_offset__ += y.length;
			if (!__mustReinitialize) {
				for (int i = __state_offset__, j = 0; j < vx.length; i++,j++) {
					if (__state[i] != vx[j]) {
						__mustReinitialize = true;
						break;
					}
				}
			}
			System.arraycopy(vx,0,__state,__state_offset__,vx.length);
			__state_offset__ += vx.length;
			if (!__mustReinitialize) {
				for (int i = __state_offset__, j = 0; j < vy.length; i++,j++) {
					if (__state[i] != vy[j]) {
						__mustReinitialize = true;
						break;
					}
				}
			}
			System.arraycopy(vy,0,__state,__state_offset__,vy.length);
			__state_offset__ += vy.length;
			// A changed t also forces a reinitialize, for example after `_initialization1` resets
			// t to 0.
			if (__state[__state_offset__] != t) 
				__mustReinitialize = true;
			__state[__state_offset__++] = t;
		}

		/**
		 * True when `_resetModel` or other code has replaced any array with one of a different
		 * length than the scratch copies.
		 */
		private boolean __arraysChanged() {
			if (x.length!=_x.length) return true;
			if (y.length!=_y.length) return true;
			if (vx.length!=_vx.length) return true;
			if (vy.length!=_vy.length) return true;
			return false;
		}

		public void resetSolver() {
			__mustUserReinitialize = true;
		}

		public void automaticResetSolver() {
			__mustReinitialize = true;
		}

		/**
		 * Error dialog: Yes ignores all later errors for this solver, Cancel pauses the
		 * simulation, No just continues; in each case the solver reinitializes on the next step.
		 */
		private void __errorAction() {
			if (__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage()); // debug only
			int answer = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()), Simulation.getEjsString("ODEError.Continue"),
				Simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
			if (answer==JOptionPane.YES_OPTION) __ignoreErrors = true;
			else if (answer==JOptionPane.CANCEL_OPTION) _pause();
			__mustReinitialize = true;
		}

		/**
		 * `step` advances one display step of 0.01 through the event solver; `solverStep` takes a
		 * single internal step through `maxStep`.
		 */
		public double step() {
			return __privateStep(false);
		}
		public double solverStep() {
			return __privateStep(true);
		}

		/**
		 * Order per step: lazy initialize, rebuild on a size change, re-apply step sizes and
		 * TOLERANCE so changed values take effect, push the model state, reinitialize if needed,
		 * integrate, then copy the state back into the model arrays.
		 */
		private double __privateStep(boolean _solverStep) {
			if (!__isEnabled) return 0;
			if (__mustInitialize) initializeSolver();
			if (__arraysChanged()) {
				__instantiateSolver();
				initializeSolver(); // recursion!
			}
			__eventSolver.setStepSize(0.01);
			__eventSolver.setInternalStepSize(0.01);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(TOLERANCE,TOLERANCE);
			__pushState();
			// A user reinitialize takes precedence and clears both flags, so an automatic request
			// raised in the same step is covered by it.
			if (__mustUserReinitialize) {
				__eventSolver.userReinitialize();
				__mustUserReinitialize = false;
				__mustReinitialize = false;
				if (__eventSolver.getErrorCode() != InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			} else if (__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false;
				if (__eventSolver.getErrorCode() != InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			}
			// Returns the time the solver reached, which can differ from the requested 0.01.
			double _timeReached = _solverStep? __eventSolver.maxStep(): __eventSolver.step();
			int __state_offset__ = 0;
			System.arraycopy(__state,__state_offset__,x,0,x.length);
			__state_offset__ += x.length;
			System.arraycopy(__state,__state_offset__,y,0,y.length);
			__state_offset__ += y.length;
			System.arraycopy(__state,__state_offset__,vx,0,vx.length);
			__state_offset__ += vx.length;
			System.arraycopy(__state,__state_offset__,vy,0,vy.length);
			__state_offset__ += vy.length;
			t = __state[__state_offset__++];
			if (__eventSolver.getErrorCode() != InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			return _timeReached;
		}

		/**
		 * Returns the same array that `__privateStep` and the event actions copy to and from.
		 */
		public double[] getState() {
			return __state;
		}

		/**
		 * Derivatives in the state layout: dx/dt = vx, dy/dt = vy, dvx/dt and dvy/dt from
		 * `getFriction`, and dt/dt = 1.
		 */
		public void getRate(final double[] __state__, final double[] __rate__) {
			__rate__[__rate__.length-1] = 0; // set "time" as independent variable
			int __state_offset__ = 0;
			System.arraycopy(__state__,__state_offset__,_x,0,_x.length);
			__state_offset__ += _x.length;
			System.arraycopy(__state__,__state_offset__,_y,0,_y.length);
			__state_offset__ += _y.length;
			System.arraycopy(__state__,__state_offset__,_vx,0,_vx.length);
			__state_offset__ += _vx.length;
			System.arraycopy(__state__,__state_offset__,_vy,0,_vy.length);
			__state_offset__ += _vy.length;
			double t__ = __state__[__state_offset__];
			int k__ = 0;
			for (int __i = 0; __i < _x.length; __i++) 
				__rate__[k__++] =  _vx[__i];
			for (int __i = 0; __i < _y.length; __i++) 
				__rate__[k__++] =  _vy[__i];
			for (int __i = 0; __i < _vx.length; __i++) 
				__rate__[k__++] =  getFriction(_vx[__i],_vy[__i],__i,true);
			for (int __i = 0; __i < _vy.length; __i++) 
				__rate__[k__++] =  getFriction(_vx[__i],_vy[__i],__i,false);
			// k__ has reached 4n here, the last index, so this 1 replaces the 0 written first and
			// time advances at unit rate.
			__rate__[k__++] = 1;
		}
	}

	/**
	 * Runs after each step: first zeroes tiny velocity components, then moves balls found in a
	 * pocket region off the table.
	 */
	public void _constraints1() {
		// Rule 0: Stop tiny individual velocities
		for (int i = 0; i < n; i++) {
		    // With TOLERANCE 0.001, vx = 0.0004 becomes exactly 0, so the friction formula no
		    // longer acts on near-stopped balls.
		    if (Math.abs(vx[i]) < TOLERANCE) vx[i] = 0;
		    if (Math.abs(vy[i]) < TOLERANCE) vy[i] = 0;
		}
		// Rule 1: Move balls that reach a pocket off the table and record them
		for (int i = 0; i < n - 1; i++) {
		    for (int j = 0; j < n - 1; j++) {
		        if (i != ballScored[j]) {
		            // Top Right Pocket
		            if ((x[i] <= xmax) && (x[i] >= (xmax-diameter[i])) && (y[i] <= ymax) && (y[i] >= (ymax-diameter[i]))) {
		                // Pocketed balls are parked above the table at y = 250 (the top cushion is
		                // at 200) and 40 apart: ball 0 at -300 and ball 14 at 260, so the 20-wide
		                // balls never overlap.
		                x[i] = -300 + 40 * i;
		                y[i] = 250.0;
		                vx[i] = 0;
		                vy[i] = 0;
		                noBallScored++;
		                // The counter is raised first, so the first pocketed ball is stored in
		                // slot 0.
		                ballScored[noBallScored - 1] = i;
		            // Bottom Left Pocket
		            } else if ((x[i] >= xmin) && (x[i] <= (xmin+diameter[i])) && (y[i] >= ymin) && (y[i] <= (ymin+diameter[i]))) {
		                x[i] = -300 + 40 * i;
		                y[i] = 250.0;
		                vx[i] = 0;
		                vy[i] = 0;
		                noBallScored++;
		                ballScored[noBallScored - 1] = i;
		            // Top Left Pocket
		            } else if ((x[i] >= xmin) && (x[i] <= (xmin+diameter[i])) && (y[i] <= ymax) && (y[i] >= (ymax-diameter[i]))) {
		                x[i] = -300 + 40 * i;
		                y[i] = 250.0;
		                vx[i] = 0;
		                vy[i] = 0;
		                noBallScored++;
		                ballScored[noBallScored - 1] = i;
		            // Bottom Right Pocket
		            } else if ((x[i] <= xmax) && (x[i] >= (xmax-diameter[i])) && (y[i] >= ymin) && (y[i] <= (ymin+diameter[i]))) {
		                x[i] = -300 + 40 * i;
		                y[i] = 250.0;
		                vx[i] = 0;
		                vy[i] = 0;
		                noBallScored++;
		                ballScored[noBallScored - 1] = i;
		            // Center Bottom Pocket
		            } else if ((x[i] <= diameter[i]/2) && (x[i] >= -diameter[i]/2) && (y[i] >= ymin) && (y[i] <= (ymin+diameter[i]))) {
		                x[i] = -300 + 40 * i;
		                y[i] = 250.0;
		                vx[i] = 0;
		                vy[i] = 0;
		                noBallScored++;
		                ballScored[noBallScored - 1] = i;
		            // Center Top Pocket
		            } else if ((x[i] <= diameter[i]/2) && (x[i] >= -diameter[i]/2) && (y[i] <= ymax) && (y[i] >= (ymax-diameter[i]))) {
		                x[i] = -300 + 40 * i;
		                y[i] = 250.0;
		                vx[i] = 0;
		                vy[i] = 0;
		                noBallScored++;
		                ballScored[noBallScored - 1] = i;
		            }
		        }
		    }
		}
	}

	/**
	 * Places the fifteen object balls in a triangle of rows 1 to 5 with its apex at x = range/4 =
	 * 200, the cue ball at the mirror spot (-200, 0), and the six pocket centres.
	 */
	public void rackup() {
		// Setting initial positions for the balls
		// Initialize base coordinates
		double startX = range / 4.0;
		// Adjacent balls are diameter + rackgap = 22 apart between centres; rows are therefore
		// 22·√3/2 ≈ 19.05 apart in x and neighbours are offset by 11 in y.
		double dx = (diameter[0] + rackgap) / 2.0 * Math.sqrt(3.0);
		double dy = (diameter[0] + rackgap) / 2.0;
			
		// x coordinates of the racked balls
		x[0] = startX;
		x[1] = startX + dx;
		x[2] = x[1];
		x[3] = x[2] + dx;
		x[4] = x[3];
		x[5] = x[3];
		x[6] = x[5] + dx;
		x[7] = x[6];
		x[8] = x[6];
		x[9] = x[6];
		x[10] = x[9] + dx;
		x[11] = x[10];
		x[12] = x[10];
		x[13] = x[10];
		x[14] = x[10];
		
		//initialize y coordinates
		y[0] = 0.0;
		// Row y values are multiples of -dy: rows with an even count sit at ±11 and ±33, and odd
		// rows at 0, ±22 and ±44, which are mirrored below by negation.
		y[4] = y[0];
		y[12] = y[0];
		y[1] = -dy;
		y[7] = y[1];
		y[3] = y[1] * 2.0;
		y[11] = y[3];
		y[6] = y[1] * 3.0;
		y[10] = y[1] * 4.0;
		y[2] = -y[1];
		y[5] = -y[3];
		y[8] = -y[7];
		y[9] = -y[6];
		y[13] = -y[11];
		y[14] = -y[10];

		// The cue ball's position
		x[15] = -startX;
		y[15] = 0.0;

		// Setting the Coordinates for each pocket
		// TOP-LEFT
		pocketX[0] = xmin + pocketSize;
		// Pocket centres lie pocketSize inside the cushions: for example top-left is (-390, 190)
		// and bottom-right is (390, -190).
		pocketY[0] = ymax - pocketSize;
		// TOP-CENTER
		pocketX[1] = xmin + xmax; // the table is centered, so this is 0
		pocketY[1] = ymax - pocketSize;
		// TOP-RIGHT
		pocketX[2] = xmax - pocketSize;
		pocketY[2] = ymax - pocketSize;
		// BOTTOM-LEFT
		pocketX[3] = xmin + pocketSize;
		pocketY[3] = ymin + pocketSize;
		// BOTTOM-CENTER
		pocketX[4] = xmin + xmax;
		pocketY[4] = ymin + pocketSize;
		// BOTTOM-RIGHT
		pocketX[5] = xmax - pocketSize;
		pocketY[5] = ymin + pocketSize;
	}

	/**
	 * Returns one component of a friction acceleration of magnitude |f| = 40 opposite the
	 * velocity. For example vx = 30 and vy = 40 give speed 50, frictionX = -40·30/50 = -24 and
	 * frictionY = -32. A component below TOLERANCE also sets the model's entry for that ball to
	 * zero. When both components are below TOLERANCE no division by speed happens.
	 */
	public double getFriction(double vxValue, double vyValue, int index, boolean horizontal) {
		double frictionX = 0;
		double frictionY = 0;
		// A component below TOLERANCE gets no friction; the other keeps its share of |f|.
		double speed = Math.sqrt(vxValue * vxValue + vyValue * vyValue);
		if (Math.abs(vxValue) < TOLERANCE) { // Practically stopped horizontally
			vx[index] = 0;
			frictionX = 0;
		} else frictionX = f * vxValue / speed;
		if (Math.abs(vyValue) < TOLERANCE) {
			vy[index] = 0;
			frictionY = 0;
		} else frictionY = f * vyValue / speed;
		return horizontal ? frictionX : frictionY;
	}
  /**
   * The plot extends 10 units past each cushion: x from -410 to 410 and y from -210 to 210.
   */
  public double _method_for_plottingPanel_minimumX() {
    return (xmin-10.0);
  }

  public double _method_for_plottingPanel_maximumX() {
    return (xmax+10.0);
  }

  public double _method_for_plottingPanel_minimumY() {
    return (ymin-10.0);
  }

  public double _method_for_plottingPanel_maximumY() {
    return (ymax+10.0);
  }

  /**
   * Table height is range/2 = 400, matching ymax - ymin.
   */
  public double _method_for_table_sizeY() {
    return (range/2.0);
  }

  /**
   * Pauses a running simulation before the cue ball is dragged, and saves its position as the
   * start of the pull-back.
   */
  public void _method_for_ballSet_pressAction() {
		if (_isPlaying()) _pause();
  	xOriginal=x[15];
  	yOriginal=y[15];
  }

  /**
   * The arrow points from the dragged position back to the press position, so it points opposite
   * the drag, in the direction of the shot.
   */
  public void _method_for_ballSet_dragAction() {
		arrowX = xOriginal-x[15];
		arrowY = yOriginal-y[15];
  }

  public void _method_for_ballSet_releaseAction() {
    // The arrow is scaled by 1000 per baseLength: pulling the ball 25 units left gives arrowX = 25
    // and vx = 1000·25/50 = 500.
    vx[15]=1000.0*(arrowX/baseLength);
    vy[15]=1000.0*(arrowY/baseLength);
    arrowX=0.0;
    arrowY=0.0;
		// The next event evaluation clears this flag.
		cueBreak = true;
		// Resumes only when paused, so a release while already running does not call `_play`
		// again.
		if (_isPaused()) _play();
  }

  /**
   * The arrow is anchored at the cue ball's current centre.
   */
  public double _method_for_arrow_x() {
    return x[15];
  }

  public double _method_for_arrow_y() {
    return y[15];
  }

  public double _method_for_cueBall_x() {
    return (x[15]);
  }

  public double _method_for_cueBall_y() {
    return (y[15]);
  }

  public double _method_for_cueBall_sizeX() {
    return (diameter[15]);
  }

  public double _method_for_cueBall_sizeY() {
    return (diameter[15]);
  }

  /**
   * Pocket markers are drawn twice pocketSize across, 20 units.
   */
  public double _method_for_pocketSet_sizeX() {
    return pocketSize*2.0;
  }

  public double _method_for_pocketSet_sizeY() {
    return pocketSize*2.0;
  }

  /**
   * The toggle's on state plays the simulation and its off state pauses it.
   */
  public void _method_for_playPauseButton_actionOn() {
    _play();
  }

  public void _method_for_playPauseButton_actionOff() {
    _pause();
  }

  /**
   * Reset goes through the simulation's `_reset`, which restores the starting state.
   */
  public void _method_for_resetButton_action() {
    _reset();
  }
}
