/*
 * libGDX application that draws the tuner screen on a 1200 by 1200 logical canvas and feeds note
 * results to it. create reads flags from the ParamDb, builds the cents renderer and the
 * MainRenderer around it, hooks up touch input and starts the dimmer task. resize builds the
 * camera and viewport and may first run a pending resume. render runs queued EVT_BEFORE_RENDER
 * tasks, draws the scene, then runs EVT_ON_RENDER tasks. Continuous rendering is off, so frames
 * are drawn on request, for example through requestRender.
 */
package se.syreto.athandtuner_free;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import se.syreto.athandtuner_free.render.FlashRenderer;
import se.syreto.athandtuner_free.render.GaugeRenderer;
import se.syreto.athandtuner_free.render.LedRingRenderer;
import se.syreto.athandtuner_free.render.MainRenderer;
import se.syreto.athandtuner_free.render.NoteRenderer;
import se.syreto.athandtuner_free.render.RefFreqRenderer;
import se.syreto.athandtuner_free.render.Renderable;
import se.syreto.athandtuner_free.render.SettingsButton;

/*
	The application class of the tuner. It sets up the camera, the viewport
	and the scene renderer that combines the renderers drawing the user
	interface.
*/
public class TunerApp
	extends ApplicationAdapter
{
	/**
	 * Cleared in create; when set, the next resize calls resumeApplication before rebuilding the
	 * camera, then clears it.
	 */
	boolean pendingResume;
	DisplayFlags state;
	ActionListener listener;

	private FadeTask dimmerTimer;
	private ColorFader colorFader;

	private EventDispatcher events = new EventDispatcher();

	private final SnapshotHistory history =
			SnapshotHistory.create();

	MainRenderer sceneRenderer;
	private Renderable centsRenderer;

	/**
	 * Records whether the installed cents renderer is the FlashRenderer, so resumeRenderers can
	 * tell when state.flashCents no longer matches it.
	 */
	private boolean usingFlashRenderer;

	private com.badlogic.gdx.graphics.Texture outlineTexture;
	private com.badlogic.gdx.graphics.g2d.Sprite textureRegion;
	private ParamDb settings;

	private com.badlogic.gdx.utils.Timer dimmerScheduler;

	com.badlogic.gdx.graphics.OrthographicCamera camera;
	ScalingViewport viewport;

	private DialLayout canvas;


	@SuppressWarnings("SameParameterValue")
	public TunerApp(ParamDb settings)
	{
		assert ServiceLocator.getSource() != null;

		this.settings = settings;
		state = DisplayFlags.create();
		state.showBorder = false;
	}


	private MainRenderer buildSceneRenderer(com.badlogic.gdx.files.FileHandle font,
										   ColorFader fade,
										   Renderable centsRenderer)
	{
		com.badlogic.gdx.Gdx.app.log("AtHandTuner", "buildSceneRenderer()");
		/*
			Construction of the scene renderer, at the centre
			of all drawing operations done in the application.
		*/

		UpdateThrottle throttler = new UpdateThrottle();

		LedRingRenderer leds = new LedRingRenderer(canvas, throttler);

		MainRenderer renderer = new MainRenderer(canvas, history,
							new NoteRenderer(canvas, font, settings, events),
								centsRenderer,
							new RefFreqRenderer(canvas, font, settings, events),
											  leds,
											  new SettingsButton(canvas),
											  fade, state);

		return renderer;
	}

	/**
	 * Clears the scheduler's tasks and cancels the old FadeTask before making a new one on the
	 * same scheduler. Callers must keep the returned task, as create and resumeRenderers do by
	 * assigning it to dimmerTimer.
	 */
	private static FadeTask resumeDimmerTask(com.badlogic.gdx.utils.Timer scheduler,
                                             FadeTask oldTimer,
                                             ColorFader dimmer)
	{
		com.badlogic.gdx.Gdx.app.log("AtHandTuner", "resumeDimmerTask()");
		scheduler.clear();

		if (oldTimer != null)
			oldTimer.cancelScheduling();

    	return new FadeTask(scheduler, dimmer);
	}

	/**
	 * The old renderer is disposed before its replacement is made. Pass false while sceneRenderer
	 * does not exist yet, as create does, and true to install the new renderer as the scene's
	 * overlay.
	 */
	void changeCentsRenderer(boolean attachToMain)
	{
		com.badlogic.gdx.Gdx.app.log("AtHandTuner", "changeCentsRenderer(" +
				attachToMain + ")");

        if (centsRenderer != null)
		{
			centsRenderer.dispose();
			centsRenderer = null;
		}
		if (state.flashCents)
		{
			usingFlashRenderer = true;
			centsRenderer = new FlashRenderer(canvas, history);
		}
		else
		{
			usingFlashRenderer = false;
			centsRenderer = new GaugeRenderer(canvas, history);
		}
        if (attachToMain)
			sceneRenderer.setOverlayRenderer(centsRenderer);
	}


	/**
	 * Only "false" and "0" give false; any other text, such as "1", "yes", "FALSE" or an empty
	 * string, gives true, and a null input throws NullPointerException.
	 */
	public static boolean parseBoolean(String input)
	{
		return input.equals("true") ||
				!input.equals("false") &&
						!input.equals("0");
	}

	public static void requestRender()
	{
		com.badlogic.gdx.Gdx.graphics.requestRendering();
	}

	/**
	 * Copies flag 33 into state.rotated and sets state.flashCents; resize reads the first and
	 * changeCentsRenderer reads the second.
	 */
	private void restoreFromParams()
	{
		com.badlogic.gdx.Gdx.app.log("AtHandTuner", "restoreFromParams()");

		state.rotated = settings.getFlag(33);

        com.badlogic.gdx.Application.ApplicationType os =
                com.badlogic.gdx.Gdx.app.getType();

        // The flag is read from the settings except on desktop, where it
        // is always set.
        boolean flashCents;

		if (os == com.badlogic.gdx.Application.ApplicationType.iOS)
			flashCents = settings.getFlag(43);
		else if (os == com.badlogic.gdx.Application.ApplicationType.Desktop)
			flashCents = true;
		else
		{
			settings.getValue(43);
			flashCents = settings.getFlag(43);
		}
		state.flashCents =
				flashCents;
	}

	/**
	 * Nothing is rebuilt when the setting still matches, so an unchanged flag keeps the current
	 * renderer and dimmer task.
	 */
	private void resumeRenderers()
	{
		com.badlogic.gdx.Gdx.app.log("AtHandTuner", "resumeRenderers()");

		// Swap the cents renderer and restart the dimmer task when the
		// setting no longer matches the renderer in use.
		if (state.flashCents != usingFlashRenderer)
		{
			changeCentsRenderer(true);
			dimmerTimer = resumeDimmerTask(dimmerScheduler, dimmerTimer, colorFader);
		}
	}

	@Override
	public void create()
	{
		com.badlogic.gdx.Gdx.app.log("AtHandTuner", "create()");
		com.badlogic.gdx.files.FileHandle font =
				com.badlogic.gdx.Gdx.files.internal("berlin_sans.fnt");

		pendingResume = false;

		// Must run before changeCentsRenderer, which chooses the renderer from state.flashCents.
		restoreFromParams();

		com.badlogic.gdx.Gdx.graphics.setContinuousRendering(false);

        outlineTexture = new com.badlogic.gdx.graphics.Texture("arc_outline.png");
		textureRegion = new com.badlogic.gdx.graphics.g2d.Sprite(outlineTexture);

        canvas = new DialLayout(textureRegion);
		canvas.resize(1200, 1200);

		// False because sceneRenderer is built afterwards and takes centsRenderer directly.
		changeCentsRenderer(false);

		colorFader = new ColorFader(settings);

		/*
			Prepare the central unit managed by the application class, namely
			the scene renderer.
		*/
		sceneRenderer = buildSceneRenderer(font, colorFader, centsRenderer);

		/*
			Register the handler for touch input events.
		*/
		com.badlogic.gdx.Gdx.input.setInputProcessor(
				new TouchInputAdapter(new TouchInputListener(this)));

		/*
			Create a scheduler and start the dimmer task on it.
		*/
		dimmerScheduler = new com.badlogic.gdx.utils.Timer();
		dimmerTimer = resumeDimmerTask(dimmerScheduler, dimmerTimer, colorFader);
		
		state.active = true;

		settings.notifyEntries();
		settings.addListener("ATH_create",
							 43,
							 new ParamChangeAdapter(this));
	}

	@Override
	public void resize(int width, int height)
	{
		com.badlogic.gdx.Gdx.app.log("AtHandTuner",
					"resize(" + width + ", " + height + ")");

		if (pendingResume)
		{
			resumeApplication();
			pendingResume = false;
		}

		/*
			The logical drawing area is 1200x1200; the viewport maps it onto
			the actual screen.
		*/
		camera = new com.badlogic.gdx.graphics.OrthographicCamera(
				1200.0f,
				1200.0f);

		camera.setToOrtho(
						false,
				1200.0f,
				1200.0f);

		viewport = new ScalingViewport(
				com.badlogic.gdx.utils.Scaling.fit,
				1200.0f,
				1200.0f,
				camera);

		viewport.apply();
		viewport.update(com.badlogic.gdx.Gdx.graphics.getWidth(),
				com.badlogic.gdx.Gdx.graphics.getHeight(),
				true);

		// The 90 degree rotation is applied after the viewport update and before the camera is
		// recentred at (600, 600) and updated, so camera.combined includes it.
		if (state.rotated)
			camera.rotate(90.0f);

		// Centre the camera on the logical drawing area
		int halfLogicalWidth = 1200 / 2;
		int halfLogicalHeight = 1200 / 2;

		camera.position.set(
				halfLogicalWidth,
						halfLogicalHeight, 0);

		camera.update();

		sceneRenderer.setProjection(camera.combined);

		sceneRenderer.resize(viewport, 1200,
				1200);

		TunerApp.requestRender();
	}

	public void setListener(ActionListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Each result is stored with the current time in milliseconds; a locked result also starts the
	 * color fader's transition.
	 */
	public void handleInput(NoteResult noteResult)
	{
		if (this.history != null)
			this.history.record(noteResult,
					com.badlogic.gdx.utils.TimeUtils.millis());

		if (noteResult.locked)
		{
			if (colorFader != null)
			{
				colorFader.startTransition();
			}
		}
	}

	@Override
	public void render()
	{
		// Tasks queued for EVT_BEFORE_RENDER run before this frame is drawn, and EVT_ON_RENDER
		// tasks run after it; each queued task runs once.
		events.dispatch(EventType.EVT_BEFORE_RENDER);
		sceneRenderer.render();
		events.dispatch(EventType.EVT_ON_RENDER);
	}

	@Override
	public void dispose()
	{
		super.dispose();
		com.badlogic.gdx.Gdx.app.log("AtHandTuner", "dispose()");
		// The dimmer is cancelled on every call, but the renderer and texture are released only
		// while state.active is set. Clearing that flag keeps a second dispose from releasing them
		// again.
		if (dimmerTimer != null)
		{
			dimmerTimer.cancelScheduling();
			dimmerTimer = null;
		}

		if (state.active)
		{
			state.active = false;

			sceneRenderer.dispose();
			outlineTexture.dispose();
			textureRegion = null;
			events = null;
			settings = null;
		}
	}

	/**
	 * Rereads the flags, then swaps the cents renderer if state.flashCents changed.
	 */
	public void resumeApplication()
	{
		com.badlogic.gdx.Gdx.app.log("AtHandTuner",
				"resumeApplication()");
		restoreFromParams();
		resumeRenderers();
	}
}
