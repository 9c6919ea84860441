/*
 * Drives a live wallpaper of drifting ghosts between two parallax rails. onCreate loads assets,
 * hooks up the gesture detector and reads every setting by calling onSharedPreferenceChanged with
 * an empty key. Settings or surface changes that need new objects set state to Setup, and the next
 * onDrawFrame runs setupScene and createGhosts to rebuild camera, batch, rails and ghosts, then
 * switches to Running. Each running frame draws the left rail opaque, then blends the backdrop,
 * ghosts and right rail, then sleeps to hold the frame rate. Drag scrolling sets the rail targets
 * until launcher offset callbacks take over.
 */
package app.ghost;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.opengl.GLES10;
import android.service.wallpaper.WallpaperService;
import android.view.WindowManager;

import display.Viewport;

import engine.EngineContext;
import engine.EngineListener;
import engine.GameEngine;

import render.FrameRenderer;

import java.util.Random;

import scene.Scene;
import graphics.SpriteBatch;
import m1.a_2;
import m1.c_2;
import input.GestureDetector;
import math.Pointer;
import math.Vector2;

public class GhostWallpaperEngine extends GameEngine implements SharedPreferences.OnSharedPreferenceChangeListener, EngineListener, FrameRenderer {
	/**
	 * Setup means the scene must be rebuilt on the next frame; touch release, scrolling, offset
	 * changes and drawing act only in Running.
	 */
	public enum State {
		Setup, Running;
	}
	
	/**
	 * Turns horizontal drags into rail targets and touch releases into ghost steering. Offsets
	 * build up across scroll events and are clamped to ranges that initRanges sets from the rail
	 * origins.
	 */
	public class TouchHandler implements GestureDetector.GestureListener {
		public boolean drag = false;
		public int pageCount = 5;
		public float railWidth = 0f;
		public float rightOffset = 0f;
		public float leftOffset = 0f;
		public float centerOffset = 0f;
		public float maxLeftOffset = 0f;
		public float maxRightOffset = 0f;
		public float maxCenterOffset = 0f;
		public float minLeftOffset = 0f;
		public float minRightOffset = 0f;
		public float minCenterOffset = 0f;
		public float lastScrollVar = 0f;
		public float totalScrollVar = 0f;
		public float maxScrollVar = 0f;

		@Override
		public boolean onDown(float x, float y, int pointerIndex) {
			drag = true;			
			return false;
		}

		@Override
		public boolean onTouchUp(float x, float y, int pointerIndex, int pointer) {
			// Releasing a touch steers every ghost toward the unprojected point; steerToward
			// itself leaves alone ghosts whose squared distance is 36000 or more.
			if (state != State.Running)
				return false;
			
			drag = false;
			totalScrollVar = 0f;
			
			if (touchEnabled) {
				// unproject converts the screen coordinates in place into scene coordinates using
				// the camera set up in setupScene.
				scene.unproject(touchPoint.set(x, y, 0));// get coordinates from touch
				for (int i=0;i<ghosts.length;i++) {
					ghosts[i].steerToward(touchPoint.x, touchPoint.y);
				}
			}
			return false;
		}

		@Override
		public boolean onFling(float x, float y, int count, int pointerIndex) {
			return false;
		}

		@Override
		public boolean onSingleTap(float x, float y) {
			return false;
		}

		@Override
		public boolean onLongPress(float x, float y) {
			return false;
		}

		/**
		 * Each event with a nonzero deltaX counts as a fixed step of 6 in its direction, whatever
		 * its size. totalScrollVar sums the steps, and the rails move only while it stays between
		 * zero and plus or minus maxScrollVar. For example, with maxScrollVar 50, eight rightward
		 * steps reach 48 and move the right offset 48 and the left 19.2. A ninth step reaches 54
		 * and moves nothing. A leftward step after that drops the total to 48, which is then reset
		 * to 0, still without moving.
		 */
		@Override
		public boolean onScroll(float x, float y,
                                float deltaX, float deltaY) {
			if (state != State.Running)
				return false;
			
			if (parallaxEnabled) {
				// Drag parallax runs only while no touch is pressed and scrolling is enabled;
				// otherwise the offsets fall back to the rail origins, so the next drag starts
				// from there.
				if (pressed==false && scrollingEnabled) {
					if(deltaX!=0) {
						if(deltaX>0) {
							this.lastScrollVar=6f;
						} else {
							this.lastScrollVar=-6f;
						}

						this.totalScrollVar+=this.lastScrollVar;

						// only allow scrolling within a fixed range of left/right movement
						if(this.lastScrollVar<0f) {
							if(this.totalScrollVar>0f) {
								this.totalScrollVar=0f;
							} else 	if(this.totalScrollVar<(-this.maxScrollVar)) {
								// outside the allowed range
							} else {
								leftOffset+=(this.lastScrollVar*0.4f);
								rightOffset+=(this.lastScrollVar*1.0f);
								centerOffset+=(this.lastScrollVar*1.0f);
							}
						} else if(this.lastScrollVar>0f) {
							if(this.totalScrollVar<0f) {
								this.totalScrollVar=0f;
							} else	if(this.totalScrollVar>this.maxScrollVar) {
								// outside the allowed range
							} else {
								leftOffset+=(this.lastScrollVar*0.4f);
								rightOffset+=(this.lastScrollVar*1.0f);
								centerOffset+=(this.lastScrollVar*1.0f);
							}
						}

						// The left offset may move 60 either side of its origin, and the right
						// offset half the extra virtual width either side.
						if(leftOffset>=maxLeftOffset) {
							leftOffset=maxLeftOffset;
						} else if(leftOffset<=minLeftOffset) {
							leftOffset=minLeftOffset;
						}

						if(rightOffset>=maxRightOffset) {
							rightOffset=maxRightOffset;
						} else if(rightOffset<=minRightOffset) {
							rightOffset=minRightOffset;
						}

						if(centerOffset>=maxCenterOffset) {
							centerOffset=maxCenterOffset;
						} else if(centerOffset<=minCenterOffset) {
							centerOffset=minCenterOffset;
						}

						// Only the rail targets are set here; the rails' own update runs each
						// frame in onDrawFrame.
						leftRail.targetPosition.x=leftOffset;
						rightRail.targetPosition.x=rightOffset;
					}
				} else {
					// reset
					leftOffset=leftRail.origin.x;
					rightOffset=rightRail.origin.x;
				}
			}
			return false;
		}

		@Override
		public void onShowPress() {
		}

		@Override
		public boolean onDoubleTap(float x, float y, int count, int pointerIndex) {
			return false;
		}

		@Override
		public boolean onPinch(Vector2 v1, Vector2 v2, Vector2 v3, Vector2 v4) {
			return false;
		}
		
		
		/**
		 * Must run after the rails exist, because it reads their origins; it also resets both
		 * offsets to those origins. maxScrollVar splits the width difference by railCount minus
		 * one; for example, a virtual width of 1000 against a width of 800 with 5 rails gives 50.
		 */
		public void initRanges(int railCount) {
			this.railWidth = Viewport.getVirtualWidth();
			this.leftOffset=leftRail.origin.x;
			this.rightOffset=rightRail.origin.x;
			this.maxLeftOffset=this.leftOffset+(60f);
			this.maxRightOffset=this.rightOffset+(0.5f*(this.railWidth-Viewport.getWidth()));
			this.minLeftOffset=this.leftOffset-(60f);
			this.minRightOffset=this.rightOffset-(0.5f*(this.railWidth-Viewport.getWidth()));
			this.maxScrollVar=Math.abs((Viewport.getWidth()-this.railWidth)/(railCount-1));
		}
	}
	
	public WallpaperService service;
	public SharedPreferences prefs;
	public State state = State.Setup;
	/**
	 * Set by the touch-state callback; both parallax paths check it before moving the rail
	 * targets.
	 */
	public boolean pressed = false;
	public float frameDelta = 0f;
	public Assets assets = new Assets();
	public Scene scene;
	public SpriteBatch batch;
	/**
	 * Target frame rate. fpsMillis is the frame budget in milliseconds (30 gives 33 by integer
	 * division), and tmpFps holds the time the last frame finished.
	 */
	public int fps=30;
	public int fpsMillis=0;
	public long tmpFps=0;
	public long fpsNow=0;
	public TouchHandler touchHandler;
	public GestureDetector gestureDetector;
	public boolean colorChanged = false;
	/**
	 * Stays null until createGhosts fills it with numGhosts ghosts.
	 */
	public Ghost[] ghosts = null;
	public int numGhosts = 10;
	public float ghostSize = 1.0f;
	public float ghostSpeed = 1.0f;
	public boolean rotationEnabled = true;
	public boolean touchEnabled;
	public boolean scrollingEnabled;
	public LeftRail leftRail;
	public RightRail rightRail;
	public Pointer touchPoint;
	public Backdrop screenBounds;
	public boolean parallaxEnabled=true;
	public int parallaxTimeout=0;

	public GhostWallpaperEngine(WallpaperService service) {
		this.service = service;
		prefs = service.getSharedPreferences("settings", 0);
	}
	
	@Override
	public void onOffsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {
		
		if(this.state!=State.Running) {
			return;
		}
		
		// After more than three offset callbacks, drag-driven parallax is switched off and the
		// rails follow the launcher offsets below instead. Any preference change or a new surface
		// resets the count and turns drag parallax back on.
		if(parallaxTimeout>3) {
			parallaxEnabled=false;
		} else {
			parallaxTimeout++;
		}

		if(!parallaxEnabled) {
			if(this.pressed==false && this.scrollingEnabled) {
				float maxVar=0.5f;
				// xOffset 0 gives offSet 0.5, placing the left rail target 60 right of its origin
				// and the right rail target half the extra virtual width right of its origin.
				// xOffset 1 gives the opposite ends, the same limits as the drag ranges.
				float offSet=maxVar-xOffset;
				leftRail.targetPosition.x=leftRail.origin.x+(offSet*120.f);
				rightRail.targetPosition.x=rightRail.origin.x+(offSet*(Viewport.getVirtualWidth()-Viewport.getWidth()));
			} else {
				// reset
				leftRail.targetPosition.x=leftRail.origin.x;
				rightRail.targetPosition.x=rightRail.origin.x;
			}
		}
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onSizeChanged(int width, int height) {
	}

	@Override
	public void onTouchStateChanged(boolean pressed) {
		// Both parallax paths read this flag to keep the rails still while a finger is down.
		this.pressed = pressed;
	}

	@Override
	public void onSurfaceChanged(int width, int height) {
		// A new surface may change orientation or viewport size, and updateScreenSize turns such a
		// change into a rebuild.
		updateScreenSize();
	}

	@Override
	public void onSurfaceCreated() {
        // A new surface restarts the offset count, so drag parallax is tried again.
        parallaxTimeout=0;
        parallaxEnabled=true;
	}

	@Override
	public void onCreate() {
		// Sprites load before any frame is drawn. The empty key passed at the end makes
		// onSharedPreferenceChanged read every setting and request Setup. The change listener is
		// registered only when the package name has the expected length.
		assets.loadSprites();
		touchHandler = new TouchHandler();
		gestureDetector = new GestureDetector(touchHandler);
		EngineContext.input.addProcessor(gestureDetector);
		Viewport.setLandscape(service.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE);
		if (service.getPackageName().length()==46) {
			prefs.registerOnSharedPreferenceChangeListener(this);
		}
		onSharedPreferenceChanged(prefs, "");
	}

	@Override
	public void onDestroy() {
		// Removes the listener and input processor that onCreate added.
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		EngineContext.input.removeProcessor(gestureDetector);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Returns without applying anything unless the package name is the expected one.
		if ("com.samplestudios.livewallpaper.halloweenghost".equals(service.getPackageName()) == false)
			return;
		
		parallaxTimeout=0;
		parallaxEnabled=true;

		// The empty key, passed by onCreate, reloads every setting. The smooth, color, quantity
		// and size keys request Setup so that the scene is rebuilt; speed, rotation, touch,
		// scrolling and fps take effect without a rebuild. Numeric settings are stored as strings
		// and parsed here.
		if (key.equals("")) {
			colorChanged = true;
			numGhosts=Integer.valueOf(prefs.getString("quantity", "10"));
			ghostSize=Float.valueOf(prefs.getString("size", "1"));				
			ghostSpeed=Float.valueOf(prefs.getString("speed", "1"));				
			rotationEnabled = prefs.getBoolean("rotation", true);
			touchEnabled = prefs.getBoolean("touch", true);
			scrollingEnabled = prefs.getBoolean("scrolling", true);
			fps=Integer.valueOf(prefs.getString("fps", "30"));				
			tmpFps = System.currentTimeMillis();
			fpsMillis=1000/fps;
			state=State.Setup;
		} else if (key.equals("smooth")) {						
			state=State.Setup;
		} else if (key.equals("fps")) {
			fps=Integer.valueOf(prefs.getString("fps", "30"));				
			tmpFps = System.currentTimeMillis();
			fpsMillis=1000/fps;
		} else if (key.equals("color")) {
			colorChanged = true;
			state=State.Setup;
		} else if (key.equals("quantity")) {
			numGhosts=Integer.valueOf(prefs.getString("quantity", "10"));
			state=State.Setup;
		} else if (key.equals("size")) {
			ghostSize=Float.valueOf(prefs.getString("size", "1"));
			state=State.Setup;	
		} else if (key.equals("speed")) {
			ghostSpeed=Float.valueOf(prefs.getString("speed", "1"));
		} else if (key.equals("rotation")) {
			rotationEnabled = prefs.getBoolean("rotation", true);		
		} else if (key.equals("touch")) {
			touchEnabled = prefs.getBoolean("touch", true);
		} else if (key.equals("scrolling")) {
			scrollingEnabled = prefs.getBoolean("scrolling", true);
		}
	}

	@Override
	public void onDrawFrame() {

		if (state == State.Setup) {
			setupScene();
		}

		if (state != State.Running)
			return;

		// Scaling the clock delta by ghostSpeed speeds up everything that takes frameDelta; a
		// speed of 2 doubles ghost movement, rotation, animation and the backdrop timer alike.
		frameDelta = EngineContext.clock.getDeltaTime()*ghostSpeed;		
		
		EngineContext.gl.glClearColor(0f, 0f, 0f, 1.0f);
		EngineContext.gl.glClear(GLES10.GL_COLOR_BUFFER_BIT | GLES10.GL_DEPTH_BUFFER_BIT);
		// The left rail is the opaque base layer, so it is drawn with blending off; blending is
		// turned back on for every layer above it.
		batch.disableBlending();
		batch.begin();
		
		// draw leftrail
		leftRail.update();
		leftRail.draw(batch, assets.backgroundRegion);
		
		batch.end();
		batch.enableBlending();				
		batch.begin();
					
		// draw backdrop
		screenBounds.update(frameDelta);
		// Both backdrop animations are picked by the backdrop's own timer and do not loop.
		screenBounds.draw(
				batch, 
				(c_2) assets.spinFrames.getKeyFrame(screenBounds.timer, false),
				(c_2) assets.burstFrames.getKeyFrame(screenBounds.timer, false));
		
		// draw ghosts
		for(int i=0;i<ghosts.length;++i) {
			if(rotationEnabled) {
				ghosts[i].updateRotation(frameDelta);				
			}
			ghosts[i].update(frameDelta);
			// Each ghost tints the batch with its own alpha, which is why the tint is reset before
			// the right rail.
			ghosts[i].draw(batch);
		}
		
		// reset the tint
		batch.setColor(1f, 1f, 1f, 1f);

		// draw rightrail
		rightRail.update();
		rightRail.draw(batch, assets.cursorRegion);
		
		batch.end();
		
		try {
			// Frame cap: if less than fpsMillis has passed since tmpFps, sleep for the rest; for
			// example, a 33 ms budget with 20 ms spent sleeps 13 ms. tmpFps is stamped again on
			// both paths, so the next frame measures from here.
			fpsNow=System.currentTimeMillis()-tmpFps;
			if(fpsNow<fpsMillis) {
				Thread.sleep(fpsMillis-fpsNow);
				tmpFps = System.currentTimeMillis();
			}else {
				tmpFps = System.currentTimeMillis();
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	/**
	 * Sets the fixed 800 by 480 virtual size plus the current rotation and orientation. It
	 * requests Setup only if orientation, width or height differs from before, so a repeat
	 * callback with the same values does not rebuild the ghosts.
	 */
	public final void updateScreenSize() {
		int oldScreenWidth=Viewport.getWidth();
		int oldScreenHeight=Viewport.getHeight();
		boolean oldViewportOrientation=Viewport.landscape;
		
		// set the virtual screen size
		Viewport.setSize(800, 480);
		
		// get current display orientation
		WindowManager wManager = (WindowManager) this.service.getApplication().getSystemService(WallpaperService.WINDOW_SERVICE);
		Viewport.setRotation(wManager.getDefaultDisplay().getOrientation());
		Viewport.setLandscape(service.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE);
					
		// change state if screen dimensions or orientation changed		
		if (Viewport.landscape!=oldViewportOrientation
				|| Viewport.getWidth()!=oldScreenWidth
				|| Viewport.getHeight()!=oldScreenHeight) {

			this.state=State.Setup;
		}
		
	}


	/**
	 * Called from onDrawFrame while state is Setup; it reaches Running only after the camera,
	 * batch and ghosts are built.
	 */
	public void setupScene() {
			
		// check if any color related preference changed
		if (colorChanged) {
			colorChanged = false;
			assets.loadBackground(prefs.getString("color", "1"));
		}
		
		// check if we need to get bilinear filtering
		assets.setFiltering(prefs.getBoolean("smooth", true));
		
		// only continue for the expected package
		if (service.getPackageName().hashCode() != -1131202846) {
			// Returning here leaves state at Setup, so setupScene runs again on every frame.
			return;
		}
		
		Viewport.setSize(800, 480);
		
		// The camera and batch are created once and reused; each setup only resizes and recentres
		// the camera and refreshes the batch projection.
		if (this.scene == null) {
			this.scene = new Scene(Viewport.getWidth(), Viewport.getHeight());
		}
		// Viewport width and height has to be same size as this to prevent image stretching
		this.scene.viewportWidth = Viewport.getWidth();
		this.scene.viewportHeight = Viewport.getHeight();
		// center the camera on the screen
		this.scene.position.set(Viewport.getWidth()/2, Viewport.getHeight()/2, 0);
		this.scene.update();
		
		if (this.batch == null) {
			this.batch = new SpriteBatch();
		}

		this.batch.setProjectionMatrix(this.scene.combined);

		// Reset ghosts
		createGhosts();

		this.state = State.Running;
	}
	
	/**
	 * Replaces the rails, backdrop and ghost array with new ones for the current viewport, then
	 * sets the touch ranges from the new rails. Both rails are centred horizontally, with y at
	 * -120 in landscape and -1 otherwise.
	 */
	public final void createGhosts() {
		// Reset ghosts
		if (!"com.samplestudios.livewallpaper.halloweenghost".equals(service.getPackageName())) {
			return;
		}
		
		touchPoint = new Pointer();
		leftRail = new LeftRail(
				(Viewport.getWidth()/2f)-(Viewport.getVirtualWidth()/2f),
				Viewport.landscape?-120f:-1f,
				Viewport.getVirtualWidth(),
				Viewport.getVirtualWidth()+1f);
		
		rightRail = new RightRail(
				(Viewport.getWidth()/2f)-(Viewport.getVirtualWidth()/2f),
				Viewport.landscape?-120f:-1f,
				Viewport.getVirtualWidth(),
				Viewport.getVirtualWidth()+1f);
		
		screenBounds = new Backdrop(0, 0, Viewport.getWidth(), Viewport.getHeight());
		Random rnd = new Random();
		ghosts = new Ghost[numGhosts];
		for (int i = 0; i < ghosts.length; ++i) {
			// rndFactor, in [0.5, 1.5), scales each texture's base size together with ghostSize;
			// for example, 131 by 145 with factor 1.0 and size 1.5 gives 196.5 by 217.5.
			float rndFactor = rnd.nextFloat() + 0.5f;
			int parts = rnd.nextInt(3);
			a_2 tex;
			int texWidth, texHeight;
			switch (parts) {
			// nextInt(3) yields only 0 to 2; the default label makes tex and its sizes definitely
			// assigned under Java's rules.
			default:
			case 0:
				tex = assets.pulseFrames;
				texWidth = 131;
				texHeight = 145;
				break;
			case 1:
				tex = assets.flickerFrames;
				texWidth = 73;
				texHeight = 110;
				break;
			case 2:
				tex = assets.waveFrames;
				texWidth = 95;
				texHeight = 117;
				break;
			}
			
			// Unlike reset, this first placement can be anywhere on screen, so the wallpaper
			// starts populated.
			ghosts[i]=(new Ghost(
					rnd.nextFloat() * Viewport.getWidth(),
					rnd.nextFloat() * Viewport.getHeight(),
					rndFactor * texWidth * ghostSize,
					rndFactor * texHeight * ghostSize));
	
			ghosts[i].velocity.set(
					new Random().nextFloat()*40f+10f,
					new Random().nextFloat()*100+60f);
			
			ghosts[i].alpha = rnd.nextFloat() * .6f +.3f;
			ghosts[i].rotation = 0f;
			ghosts[i].respawnDelay = rnd.nextFloat()*40f+10f;
			// An angular speed in [-2, 2) spins ghosts either way, and a random animTime below 3
			// keeps their animations out of step.
			ghosts[i].angularSpeed = rnd.nextFloat()*4f - 2f;
			ghosts[i].animTime = rnd.nextFloat() * 3;
			ghosts[i].texture = tex;
		}
		
		// init the touchhandler ranges
		touchHandler.initRanges(5);
		
	}

}
