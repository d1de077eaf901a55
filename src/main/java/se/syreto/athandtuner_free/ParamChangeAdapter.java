/*
 * Forwards each parameter change as a SettingToggleTask posted to the libGDX application thread,
 * passing the new value but not the id.
 */
package se.syreto.athandtuner_free;

class ParamChangeAdapter implements ParamListener
{
	final TunerApp tunerApp;

	ParamChangeAdapter( TunerApp tunerApp )
	{
		this.tunerApp = tunerApp;
	}

	@Override
	public void onParamChanged( int id, final String value )
	{
		com.badlogic.gdx.Gdx.app.postRunnable( new SettingToggleTask( this, value ) );
	}
}
