/*
 * Connects the billiard model to its on-screen controls. The constructor resets the model, builds
 * the frame, plotting panel, shapes, buttons, field and slider on the Swing event thread, and
 * registers one listener per model variable. Values move both ways by name: propagateValues copies
 * model fields into the view, and read(String) copies an edited view value back into the matching
 * model field. blockVariable marks a variable so that propagateValues stops overwriting it until
 * read or reset clears the mark. Each variable has one boolean flag, which these three methods
 * share.
 */
package melveRio;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * View of the billiard physics simulation: builds the EJS elements and keeps
 * them bound to the variables of the model.
 */
class ejsBilliardPhysicsView extends EjsControl implements View {

  // Variables
  private ejsBilliardPhysicsSimulation _simulation = null;
  /**
   * Cast from _simulation.getModel() in the constructor. read and propagateValues read and write
   * its public fields directly, so it must be set before either of them runs.
   */
  private ejsBilliardPhysics _model = null;

  /**
   * These references are filled by createControl from the objects its elements return. They stay
   * null until createControl has run, and being public they can be reached from outside this
   * class.
   */
  public Component plottingFrame;
  public PlottingPanel2D plottingPanel;
  public ElementShape table;
  /**
   * ballSet and pocketSet hold the drawing sets whose element counts are bound to n and nPocket in
   * createControl.
   */
  public Set ballSet;
  public ElementArrow arrow;
  public ElementShape cueBall;
  public Set pocketSet;
  public JPanel buttonsPanel;
  public JButton playPauseButton;
  public JButton resetButton;
  public JLabel aFieldLabel;
  public JTextField aField;
  public JSliderDouble slider;

  // Change indicators for variables
  private boolean  __range_canBeChanged__ = true,  __xmin_canBeChanged__ = true, 
      __xmax_canBeChanged__ = true,  __ymin_canBeChanged__ = true, 
      __ymax_canBeChanged__ = true,  __t_canBeChanged__ = true, 
      __k_canBeChanged__ = true,  __f_canBeChanged__ = true, 
      __arrowX_canBeChanged__ = true,  __arrowY_canBeChanged__ = true, 
      __xOriginal_canBeChanged__ = true,  __yOriginal_canBeChanged__ = true, 
      __baseLength_canBeChanged__ = true,  __TOLERANCE_canBeChanged__ = true, 
      __horizontalRebound_canBeChanged__ = true,  __ballRebounded_canBeChanged__ = true, 
      __collision1_canBeChanged__ = true,  __collision2_canBeChanged__ = true, 
      __n_canBeChanged__ = true,  __x_canBeChanged__ = true, 
      __y_canBeChanged__ = true,  __vx_canBeChanged__ = true, 
      __vy_canBeChanged__ = true,  __diameter_canBeChanged__ = true, 
      __mass_canBeChanged__ = true,  __m_canBeChanged__ = true, 
      __cueBreak_canBeChanged__ = true,  __rackgap_canBeChanged__ = true, 
      __ballScored_canBeChanged__ = true,  __noBallScored_canBeChanged__ = true, 
      __nPocket_canBeChanged__ = true,  __pocketX_canBeChanged__ = true, 
      __pocketY_canBeChanged__ = true,  __pocketSize_canBeChanged__ = true;

  // Constructor
  public ejsBilliardPhysicsView(ejsBilliardPhysicsSimulation _simulation, String _replaceName, Frame _frame) {
    super(_simulation, _replaceName, _frame);
    this._simulation = _simulation;
    this._model = (ejsBilliardPhysics) _simulation.getModel();
    // Gives the model a back reference to this view before anything else touches the model, so
    // model code run from here on, including _resetModel, sees this view.
    this._model._view = this;

    // Add useful variables to the simulation
    addTarget("_simulation", _simulation);
    // Registered under these names so that element property text such as
    // _model._method_for_resetButton_action() can name the model and simulation objects.
    addTarget("_model",      _model);

    // call customized reset
    _model._resetModel();

    // Object initialization 
    initialize();

    // Keep the simulation from updating the view while it is being built
    setUpdateSimulation(false);

    // Change the codebase info for JNLP and jars when using networks.
    try {
      // If jnlp.codebase is unset, System.getProperty returns null and the URL constructor throws.
      // The empty catch absorbs that, and a malformed value, leaving the codebase as it was.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); 
    } catch (Exception exc) {
    }

    //  Update the view for the first time
    update();

    // Swing components must be created on the event dispatch thread. When the constructor runs
    // elsewhere, invokeAndWait blocks until createControl finishes, so addElementsMenuEntries and
    // the second update below see every element.
    if (SwingUtilities.isEventDispatchThread()) 
      createControl();
    else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            createControl();
          }
        });
      } catch (InvocationTargetException exc) {
        // A failure inside createControl, or an interrupted wait, is only printed; construction
        // then goes on with whatever elements were made.
        exc.printStackTrace();
      } catch (java.lang.InterruptedException exc) {
        exc.printStackTrace();
      }
    }

    // Add submenus for elements
    addElementsMenuEntries();

    // Update the view for the second time
    update();

    // Set the simulation to auto update the view
    setUpdateSimulation(true);

    // add listeners for variables on demand
    addListener("range");
    // Each name here must match a branch in read, blockVariable and propagateValues and have its
    // own flag field. Adding a model variable to the view means editing all of those places with
    // the same spelling, because matching is by exact, case-sensitive string.
    addListener("xmin");
    addListener("xmax");
    addListener("ymin");
    addListener("ymax");
    addListener("t");
    addListener("k");
    addListener("f");
    addListener("arrowX");
    addListener("arrowY");
    addListener("xOriginal");
    addListener("yOriginal");
    addListener("baseLength");
    addListener("TOLERANCE");
    addListener("horizontalRebound");
    addListener("ballRebounded");
    addListener("collision1");
    addListener("collision2");
    addListener("n");
    addListener("x");
    addListener("y");
    addListener("vx");
    addListener("vy");
    addListener("diameter");
    addListener("mass");
    addListener("m");
    addListener("cueBreak");
    addListener("rackgap");
    addListener("ballScored");
    addListener("noBallScored");
    addListener("nPocket");
    addListener("pocketX");
    addListener("pocketY");
    addListener("pocketSize");
  }

  // Update a variable in the model
  @Override
  public void read () {
  }

  /**
   * Copies one view value into the model field of the same name and sets that variable's flag back
   * to true, so the next propagateValues may push the model value out again. Each test is a
   * separate if, so a name that matches no branch leaves the model untouched. Scalars go through
   * getDouble, getInt or getBoolean according to the field type.
   */
  @Override
  public void read (String _variable) {
    if ("range".equals(_variable)) {
      // range is bound to the table's sizeX in createControl, so a value stored here changes the
      // drawn table width on a later update.
      _model.range    = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if ("xmin".equals(_variable)) {
      _model.xmin    = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_variable)) {
      _model.xmax    = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_variable)) {
      _model.ymin    = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_variable)) {
      _model.ymax    = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("t".equals(_variable)) {
      _model.t    = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("k".equals(_variable)) {
      _model.k    = getDouble("k");
      __k_canBeChanged__ = true;
    }
    if ("f".equals(_variable)) {
      _model.f    = getDouble("f");
      __f_canBeChanged__ = true;
    }
    if ("arrowX".equals(_variable)) {
      _model.arrowX    = getDouble("arrowX");
      __arrowX_canBeChanged__ = true;
    }
    if ("arrowY".equals(_variable)) {
      _model.arrowY    = getDouble("arrowY");
      __arrowY_canBeChanged__ = true;
    }
    if ("xOriginal".equals(_variable)) {
      _model.xOriginal    = getDouble("xOriginal");
      __xOriginal_canBeChanged__ = true;
    }
    if ("yOriginal".equals(_variable)) {
      _model.yOriginal    = getDouble("yOriginal");
      __yOriginal_canBeChanged__ = true;
    }
    if ("baseLength".equals(_variable)) {
      _model.baseLength    = getDouble("baseLength");
      __baseLength_canBeChanged__ = true;
    }
    if ("TOLERANCE".equals(_variable)) {
      _model.TOLERANCE    = getDouble("TOLERANCE");
      __TOLERANCE_canBeChanged__ = true;
    }
    if ("horizontalRebound".equals(_variable)) {
      _model.horizontalRebound    = getBoolean("horizontalRebound");
      __horizontalRebound_canBeChanged__ = true;
    }
    if ("ballRebounded".equals(_variable)) {
      _model.ballRebounded    = getInt("ballRebounded");
      __ballRebounded_canBeChanged__ = true;
    }
    if ("collision1".equals(_variable)) {
      _model.collision1    = getInt("collision1");
      __collision1_canBeChanged__ = true;
    }
    if ("collision2".equals(_variable)) {
      _model.collision2    = getInt("collision2");
      __collision2_canBeChanged__ = true;
    }
    if ("n".equals(_variable)) {
      _model.n    = getInt("n");
      __n_canBeChanged__ = true;
    }
    if ("x".equals(_variable)) {
      // Arrays are copied element by element into the model's existing array, so the model keeps
      // its own array object. The count is the shorter length: a view array of 5 into a model
      // array of 3 copies indices 0 to 2, while a view array of 2 overwrites only indices 0 and 1
      // and leaves the rest as they were. The stored object must be a double[] for the cast to
      // succeed.
      double[] _f = (double[]) getValue("x").getObject();
      int _k = _f.length;
      if (_k>_model.x.length) _k=_model.x.length; // Just to make sure we don"t write outside array
      for (int _i=0; _i<_k; _i++) {
        _model.x[_i] = _f[_i];
      }
      __x_canBeChanged__ = true;
    }
    if ("y".equals(_variable)) {
      double[] _f = (double[]) getValue("y").getObject();
      int _k = _f.length;
      if (_k>_model.y.length) _k=_model.y.length; // Just to make sure we don"t write outside array
      for (int _i=0; _i<_k; _i++) {
        _model.y[_i] = _f[_i];
      }
      __y_canBeChanged__ = true;
    }
    if ("vx".equals(_variable)) {
      double[] _f = (double[]) getValue("vx").getObject();
      int _k = _f.length;
      if (_k>_model.vx.length) _k=_model.vx.length; // Just to make sure we don"t write outside array
      for (int _i=0; _i<_k; _i++) {
        _model.vx[_i] = _f[_i];
      }
      __vx_canBeChanged__ = true;
    }
    if ("vy".equals(_variable)) {
      double[] _f = (double[]) getValue("vy").getObject();
      int _k = _f.length;
      if (_k>_model.vy.length) _k=_model.vy.length; // Just to make sure we don"t write outside array
      for (int _i=0; _i<_k; _i++) {
        _model.vy[_i] = _f[_i];
      }
      __vy_canBeChanged__ = true;
    }
    if ("diameter".equals(_variable)) {
      double[] _f = (double[]) getValue("diameter").getObject();
      int _k = _f.length;
      if (_k>_model.diameter.length) _k=_model.diameter.length; // Just to make sure we don"t write outside array
      for (int _i=0; _i<_k; _i++) {
        _model.diameter[_i] = _f[_i];
      }
      __diameter_canBeChanged__ = true;
    }
    if ("mass".equals(_variable)) {
      double[] _f = (double[]) getValue("mass").getObject();
      int _k = _f.length;
      if (_k>_model.mass.length) _k=_model.mass.length; // Just to make sure we don"t write outside array
      for (int _i=0; _i<_k; _i++) {
        _model.mass[_i] = _f[_i];
      }
      __mass_canBeChanged__ = true;
    }
    if ("m".equals(_variable)) {
      _model.m    = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if ("cueBreak".equals(_variable)) {
      _model.cueBreak    = getBoolean("cueBreak");
      __cueBreak_canBeChanged__ = true;
    }
    if ("rackgap".equals(_variable)) {
      _model.rackgap    = getDouble("rackgap");
      __rackgap_canBeChanged__ = true;
    }
    if ("ballScored".equals(_variable)) {
      // Same bounded copy as the double arrays, but ballScored holds an int[], so the cast is to
      // int[].
      int[] _f = (int[]) getValue("ballScored").getObject();
      int _k = _f.length;
      if (_k>_model.ballScored.length) _k=_model.ballScored.length; // Just to make sure we don"t write outside array
      for (int _i=0; _i<_k; _i++) {
        _model.ballScored[_i] = _f[_i];
      }
      __ballScored_canBeChanged__ = true;
    }
    if ("noBallScored".equals(_variable)) {
      _model.noBallScored    = getInt("noBallScored");
      __noBallScored_canBeChanged__ = true;
    }
    if ("nPocket".equals(_variable)) {
      _model.nPocket    = getInt("nPocket");
      __nPocket_canBeChanged__ = true;
    }
    if ("pocketX".equals(_variable)) {
      double[] _f = (double[]) getValue("pocketX").getObject();
      int _k = _f.length;
      if (_k>_model.pocketX.length) _k=_model.pocketX.length; // Just to make sure we don"t write outside array
      for (int _i=0; _i<_k; _i++) {
        _model.pocketX[_i] = _f[_i];
      }
      __pocketX_canBeChanged__ = true;
    }
    if ("pocketY".equals(_variable)) {
      double[] _f = (double[]) getValue("pocketY").getObject();
      int _k = _f.length;
      if (_k>_model.pocketY.length) _k=_model.pocketY.length; // Just to make sure we don"t write outside array
      for (int _i=0; _i<_k; _i++) {
        _model.pocketY[_i] = _f[_i];
      }
      __pocketY_canBeChanged__ = true;
    }
    if ("pocketSize".equals(_variable)) {
      _model.pocketSize    = getDouble("pocketSize");
      __pocketSize_canBeChanged__ = true;
    }
  }

  // Update the variable bindings
  @Override
  public void propagateValues () {
    // The play and pause states are pushed on every call, with no flag, because playPauseButton is
    // bound to _isPaused and must track the simulation.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());

    // Every other variable is pushed only while its flag is true. A false flag, set by
    // blockVariable, keeps a view value that is being edited from being overwritten by the model
    // until read stores it and sets the flag back.
    if (__range_canBeChanged__) {
      setValue("range", _model.range);
    }
    if (__xmin_canBeChanged__) {
      setValue("xmin", _model.xmin);
    }
    if (__xmax_canBeChanged__) {
      setValue("xmax", _model.xmax);
    }
    if (__ymin_canBeChanged__) {
      setValue("ymin", _model.ymin);
    }
    if (__ymax_canBeChanged__) {
      setValue("ymax", _model.ymax);
    }
    if (__t_canBeChanged__) {
      setValue("t", _model.t);
    }
    if (__k_canBeChanged__) {
      setValue("k", _model.k);
    }
    if (__f_canBeChanged__) {
      setValue("f", _model.f);
    }
    if (__arrowX_canBeChanged__) {
      setValue("arrowX", _model.arrowX);
    }
    if (__arrowY_canBeChanged__) {
      setValue("arrowY", _model.arrowY);
    }
    if (__xOriginal_canBeChanged__) {
      setValue("xOriginal", _model.xOriginal);
    }
    if (__yOriginal_canBeChanged__) {
      setValue("yOriginal", _model.yOriginal);
    }
    if (__baseLength_canBeChanged__) {
      setValue("baseLength", _model.baseLength);
    }
    if (__TOLERANCE_canBeChanged__) {
      setValue("TOLERANCE", _model.TOLERANCE);
    }
    if (__horizontalRebound_canBeChanged__) {
      setValue("horizontalRebound", _model.horizontalRebound);
    }
    if (__ballRebounded_canBeChanged__) {
      setValue("ballRebounded", _model.ballRebounded);
    }
    if (__collision1_canBeChanged__) {
      setValue("collision1", _model.collision1);
    }
    if (__collision2_canBeChanged__) {
      setValue("collision2", _model.collision2);
    }
    if (__n_canBeChanged__) {
      setValue("n", _model.n);
    }
    if (__x_canBeChanged__) {
      // x, y and diameter feed the ball positions and sizes in ballSet through the names given in
      // createControl.
      setValue("x", _model.x);
    }
    if (__y_canBeChanged__) {
      setValue("y", _model.y);
    }
    if (__vx_canBeChanged__) {
      setValue("vx", _model.vx);
    }
    if (__vy_canBeChanged__) {
      setValue("vy", _model.vy);
    }
    if (__diameter_canBeChanged__) {
      setValue("diameter", _model.diameter);
    }
    if (__mass_canBeChanged__) {
      setValue("mass", _model.mass);
    }
    if (__m_canBeChanged__) {
      setValue("m", _model.m);
    }
    if (__cueBreak_canBeChanged__) {
      setValue("cueBreak", _model.cueBreak);
    }
    if (__rackgap_canBeChanged__) {
      setValue("rackgap", _model.rackgap);
    }
    if (__ballScored_canBeChanged__) {
      setValue("ballScored", _model.ballScored);
    }
    if (__noBallScored_canBeChanged__) {
      setValue("noBallScored", _model.noBallScored);
    }
    if (__nPocket_canBeChanged__) {
      setValue("nPocket", _model.nPocket);
    }
    if (__pocketX_canBeChanged__) {
      setValue("pocketX", _model.pocketX);
    }
    if (__pocketY_canBeChanged__) {
      setValue("pocketY", _model.pocketY);
    }
    if (__pocketSize_canBeChanged__) {
      setValue("pocketSize", _model.pocketSize);
    }
  }

  /**
   * Clears the flag for the named variable so propagateValues skips it; only read for that same
   * name, or reset, sets it true again. A name that matches no branch changes nothing.
   */
  @Override
  public void blockVariable (String _variable) {
    if ("range".equals(_variable)) {
      __range_canBeChanged__ = false;
    }
    if ("xmin".equals(_variable)) {
      __xmin_canBeChanged__ = false;
    }
    if ("xmax".equals(_variable)) {
      __xmax_canBeChanged__ = false;
    }
    if ("ymin".equals(_variable)) {
      __ymin_canBeChanged__ = false;
    }
    if ("ymax".equals(_variable)) {
      __ymax_canBeChanged__ = false;
    }
    if ("t".equals(_variable)) {
      __t_canBeChanged__ = false;
    }
    if ("k".equals(_variable)) {
      __k_canBeChanged__ = false;
    }
    if ("f".equals(_variable)) {
      __f_canBeChanged__ = false;
    }
    if ("arrowX".equals(_variable)) {
      __arrowX_canBeChanged__ = false;
    }
    if ("arrowY".equals(_variable)) {
      __arrowY_canBeChanged__ = false;
    }
    if ("xOriginal".equals(_variable)) {
      __xOriginal_canBeChanged__ = false;
    }
    if ("yOriginal".equals(_variable)) {
      __yOriginal_canBeChanged__ = false;
    }
    if ("baseLength".equals(_variable)) {
      __baseLength_canBeChanged__ = false;
    }
    if ("TOLERANCE".equals(_variable)) {
      __TOLERANCE_canBeChanged__ = false;
    }
    if ("horizontalRebound".equals(_variable)) {
      __horizontalRebound_canBeChanged__ = false;
    }
    if ("ballRebounded".equals(_variable)) {
      __ballRebounded_canBeChanged__ = false;
    }
    if ("collision1".equals(_variable)) {
      __collision1_canBeChanged__ = false;
    }
    if ("collision2".equals(_variable)) {
      __collision2_canBeChanged__ = false;
    }
    if ("n".equals(_variable)) {
      __n_canBeChanged__ = false;
    }
    if ("x".equals(_variable)) {
      __x_canBeChanged__ = false;
    }
    if ("y".equals(_variable)) {
      __y_canBeChanged__ = false;
    }
    if ("vx".equals(_variable)) {
      __vx_canBeChanged__ = false;
    }
    if ("vy".equals(_variable)) {
      __vy_canBeChanged__ = false;
    }
    if ("diameter".equals(_variable)) {
      __diameter_canBeChanged__ = false;
    }
    if ("mass".equals(_variable)) {
      __mass_canBeChanged__ = false;
    }
    if ("m".equals(_variable)) {
      __m_canBeChanged__ = false;
    }
    if ("cueBreak".equals(_variable)) {
      __cueBreak_canBeChanged__ = false;
    }
    if ("rackgap".equals(_variable)) {
      __rackgap_canBeChanged__ = false;
    }
    if ("ballScored".equals(_variable)) {
      __ballScored_canBeChanged__ = false;
    }
    if ("noBallScored".equals(_variable)) {
      __noBallScored_canBeChanged__ = false;
    }
    if ("nPocket".equals(_variable)) {
      __nPocket_canBeChanged__ = false;
    }
    if ("pocketX".equals(_variable)) {
      __pocketX_canBeChanged__ = false;
    }
    if ("pocketY".equals(_variable)) {
      __pocketY_canBeChanged__ = false;
    }
    if ("pocketSize".equals(_variable)) {
      __pocketSize_canBeChanged__ = false;
    }
  }

  // Create the EJS elements
  private void createControl() {
    // Elements are added parents first, because each later element names its parent by the string
    // given here; the braces only group children visually. The first frame is invisible and 100 by
    // 100, and reset does not touch it.
    addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
    // Plain values such as true or 750,83 are constants. Every element also gets
    // updateAfterModelAction() as a second action.
    plottingFrame = (Component) addElement(new ControlFrame(), "plottingFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("waitForReset", "true").setProperty("title", "Frame").setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "750,83").setProperty("size", "601,506").getObject();
    {
      // With autoscale off, the axis limits come only from the four _model methods written between
      // percent signs. square keeps one unit the same length on both axes.
      plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "plottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "plottingFrame").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "%_model._method_for_plottingPanel_minimumX()%").setProperty("maximumX", "%_model._method_for_plottingPanel_maximumX()%").setProperty("minimumY", "%_model._method_for_plottingPanel_minimumY()%").setProperty("maximumY", "%_model._method_for_plottingPanel_maximumY()%").setProperty("square", "true").setProperty("title", "Billiard Physics").getObject();
      // The table is centred at 0,0. Its width is bound to range and its height comes from a model
      // method.
      table = (ElementShape) addElement(new ControlShape2D(), "table").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("x", "0").setProperty("y", "0").setProperty("sizeX", "range").setProperty("sizeY", "%_model._method_for_table_sizeY()%").setProperty("style", "RECTANGLE").setProperty("fillColor", "64,192,128,255").getObject();
      // One shape per ball: numberOfElements is bound to n, and the x, y and diameter arrays give
      // each ball's position and size. Ball positions are enabled for mouse interaction with
      // sensitivity 0, and press, drag and release each call a model method.
      ballSet = (Set) addElement(new ControlShapeSet2D(), "ballSet").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("numberOfElements", "n").setProperty("x", "x").setProperty("y", "y").setProperty("sizeX", "diameter").setProperty("sizeY", "diameter").setProperty("enabledPosition", "true").setProperty("movesGroup", "false").setProperty("sensitivity", "0").setProperty("pressAction", "_model._method_for_ballSet_pressAction()").setProperty("dragAction", "_model._method_for_ballSet_dragAction()").setProperty("releaseAction", "_model._method_for_ballSet_releaseAction()").getObject();
      // The arrow is placed by two model methods and sized by arrowX and arrowY.
      arrow = (ElementArrow) addElement(new ControlArrow2D(), "arrow").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("x", "%_model._method_for_arrow_x()%").setProperty("y", "%_model._method_for_arrow_y()%").setProperty("sizeX", "arrowX").setProperty("sizeY", "arrowY").getObject();
      cueBall = (ElementShape) addElement(new ControlShape2D(), "cueBall").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("x", "%_model._method_for_cueBall_x()%").setProperty("y", "%_model._method_for_cueBall_y()%").setProperty("sizeX", "%_model._method_for_cueBall_sizeX()%").setProperty("sizeY", "%_model._method_for_cueBall_sizeY()%").setProperty("fillColor", "white").getObject();
      // nPocket sets how many pocket shapes are drawn, and pocketX and pocketY give their
      // coordinates. Every pocket takes its size from the same two model methods.
      pocketSet = (Set) addElement(new ControlShapeSet2D(), "pocketSet").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("numberOfElements", "nPocket").setProperty("x", "pocketX").setProperty("y", "pocketY").setProperty("sizeX", "%_model._method_for_pocketSet_sizeX()%").setProperty("sizeY", "%_model._method_for_pocketSet_sizeY()%").setProperty("style", "RECTANGLE").setProperty("fillColor", "DARKGRAY").getObject();
    }
    // Placed south in the frame's border layout, below the plotting panel that fills the centre.
    buttonsPanel = (JPanel) addElement(new ControlPanel(), "buttonsPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "plottingFrame").setProperty("layout", "FLOW:center,0,0").setProperty("borderType", "LOWERED_ETCHED").getObject();
    {
      // Bound to _isPaused, which propagateValues refreshes on every call; actionOn and actionOff
      // run the matching model methods for the two states.
      playPauseButton = (JButton) addElement(new ControlTwoStateButton(), "playPauseButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("variable", "_isPaused").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()").getObject();
      resetButton = (JButton) addElement(new ControlButton(), "resetButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action", "_model._method_for_resetButton_action()").getObject();
      aFieldLabel = (JLabel) addElement(new ControlLabel(), "aFieldLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("text", " score=").getObject();
      // Shows noBallScored with format 0, so the score appears as a whole number.
      aField = (JTextField) addElement(new ControlParsedNumberField(), "aField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("variable", "noBallScored").setProperty("format", "0").getObject();
      // Sets f between -100 and 0; read("f") stores each new slider value in the model.
      slider = (JSliderDouble) addElement(new ControlSlider(), "slider").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("variable", "f").setProperty("minimum", "-100").setProperty("maximum", "0.0").setProperty("format", "0.0").getObject();
    }
  }

  // Restore the initial properties of the elements, then reset the control
  @Override
  public void reset () {
    // Reapplies only the constant properties given in createControl. Bound properties such as
    // sizeX or numberOfElements are left to propagateValues. The arrow has no constant property,
    // so its lookup sets nothing.
    getElement("plottingFrame").setProperty("title", "Frame").setProperty("visible", "true");
    {
      getElement("plottingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("square", "true").setProperty("title", "Billiard Physics");
      getElement("table").setProperty("x", "0").setProperty("y", "0").setProperty("style", "RECTANGLE").setProperty("fillColor", "64,192,128,255");
      getElement("ballSet").setProperty("enabledPosition", "true").setProperty("movesGroup", "false").setProperty("sensitivity", "0");
      getElement("arrow");
      getElement("cueBall").setProperty("fillColor", "white");
      getElement("pocketSet").setProperty("style", "RECTANGLE").setProperty("fillColor", "DARKGRAY");
    }
    getElement("buttonsPanel").setProperty("borderType", "LOWERED_ETCHED");
    {
      getElement("playPauseButton").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
      getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif");
      getElement("aFieldLabel").setProperty("text", " score=");
      getElement("aField").setProperty("format", "0");
      getElement("slider").setProperty("minimum", "-100").setProperty("maximum", "0.0").setProperty("format", "0.0");
    }

    // Every flag goes back to true before super.reset. Any variable blocked during editing is then
    // pushed from the model again on the next propagateValues.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __f_canBeChanged__ = true;
    __arrowX_canBeChanged__ = true;
    __arrowY_canBeChanged__ = true;
    __xOriginal_canBeChanged__ = true;
    __yOriginal_canBeChanged__ = true;
    __baseLength_canBeChanged__ = true;
    __TOLERANCE_canBeChanged__ = true;
    __horizontalRebound_canBeChanged__ = true;
    __ballRebounded_canBeChanged__ = true;
    __collision1_canBeChanged__ = true;
    __collision2_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __diameter_canBeChanged__ = true;
    __mass_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __cueBreak_canBeChanged__ = true;
    __rackgap_canBeChanged__ = true;
    __ballScored_canBeChanged__ = true;
    __noBallScored_canBeChanged__ = true;
    __nPocket_canBeChanged__ = true;
    __pocketX_canBeChanged__ = true;
    __pocketY_canBeChanged__ = true;
    __pocketSize_canBeChanged__ = true;

    // The inherited reset runs last, after the element properties and flags have been restored.
    super.reset();
  }

}
