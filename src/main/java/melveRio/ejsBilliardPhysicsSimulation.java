/*
 * Connects an EJS billiard model to its view and to the EJS simulation runtime. The constructor
 * links model and simulation both ways, builds the view, sets frame rate and steps, resets,
 * rebuilds the description panel and applies a locale. setViewLocale pushes titles, icons and
 * number formats onto named view elements before the base class runs. initMoodle opens a Moodle
 * connection only when the applet supplies every required parameter.
 */
package melveRio;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;

class ejsBilliardPhysicsSimulation extends Simulation {

  public ejsBilliardPhysicsSimulation (ejsBilliardPhysics _model, String _replaceName, Frame _frame, URL _codebase, boolean _isStandAlone) {
    videoUtil = new org.colos.ejs.library.utils.VideoUtil();
    try {
      // Reading a system property can throw a SecurityException in a sandboxed applet, so any
      // exception falls back to not running under EJS.
      setUnderEjs( "true".equals(System.getProperty("osp_ejs")) );
    }
    catch(Exception exc) { setUnderEjs( false ); }
    setCodebase( _codebase );

    setModel( _model );
    // The back-reference lets the model reach this simulation.
    _model._simulation = this;

    mMainView = _model._view = new ejsBilliardPhysicsView( this, _replaceName, _frame ); 
    setView( _model._view );

    if(_model._isApplet()) {
      // The captured window name matches the one returned by getMainWindow and getWindowsList.
      _model._getApplet().captureWindow(_model,"plottingFrame");
    }

    setFPS( 25 );
    setStepsPerDisplay( _model._getPreferredStepsPerDisplay() );
    // A standalone run turns autoplay off before reset; an embedded run resets first and disables
    // autoplay afterwards.
    if(_isStandAlone) {
      setAutoplay( false );
      reset();
    }
    else {
      reset();
      setAutoplay( false );
    }

  
    // Recreate description panel
    recreateDescriptionPanel();
    //------------------------------------------------------
    // Locale
    //------------------------------------------------------
    
    if(_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null) 
      setLocaleItem( org.colos.ejs.library.utils.LocaleItem.getLocaleItem( _model._getApplet().getParameter("locale")),false );
    else setLocaleItem( getLocaleItem(),false );
  }
  
  public List<String> getWindowsList() { 
    List<String> winList = new ArrayList<String>();
    winList.add("plottingFrame");
    return winList;
  }

  public String getMainWindow() { return "plottingFrame"; }

  protected void setViewLocale() {
    mMainView.getConfigurableElement("plottingFrame").setProperty("title","Frame").setProperty("size","601,506");
    mMainView.getConfigurableElement("plottingPanel").setProperty("title","Billiard Physics");
    mMainView.getConfigurableElement("table");
    mMainView.getConfigurableElement("ballSet");
    mMainView.getConfigurableElement("arrow");
    mMainView.getConfigurableElement("cueBall");
    mMainView.getConfigurableElement("pocketSet");
    mMainView.getConfigurableElement("buttonsPanel");
    mMainView.getConfigurableElement("playPauseButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    mMainView.getConfigurableElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    mMainView.getConfigurableElement("aFieldLabel").setProperty("text"," score=");
    // Format "0" shows the score with no decimals, for example 12.7 displays as 13, while the
    // slider shows one decimal.
    mMainView.getConfigurableElement("aField").setProperty("format","0");
    mMainView.getConfigurableElement("slider").setProperty("format","0.0");
    super.setViewLocale();
  }

  public LauncherApplet initMoodle() {
  	LauncherApplet myApplet = super.initMoodle();
  	// All six parameters must be non-null; otherwise moodle is left unset and the applet, possibly
  	// null, is still returned.
  	if(myApplet != null && myApplet.getParameter("moodle_upload_file") != null 
  			            && myApplet.getParameter("ejsapp_id")          != null 
  			            && myApplet.getParameter("user_id")            != null
  			            && myApplet.getParameter("context_id")         != null 
  			            && myApplet.getParameter("language")           != null 
  			            && myApplet.getParameter("username")           != null)
  		moodle = new MoodleConnection(myApplet, this);
  	return myApplet;
  }
  
  /**
   * Set in the constructor and used by setViewLocale.
   */
  private ejsBilliardPhysicsView mMainView;
}
