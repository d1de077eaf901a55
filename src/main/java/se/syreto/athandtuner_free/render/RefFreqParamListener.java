/*
 * Handles parameter 32, the reference frequency: rounds it to one decimal, stores the text on the
 * RefFreqRenderer, restarts its 3 second display through markDirty, and queues a layout update
 * when the view already has a size.
 */
package se.syreto.athandtuner_free.render;

import se.syreto.athandtuner_free.EventType;
import se.syreto.athandtuner_free.ParamListener;

class RefFreqParamListener implements ParamListener {
    final RefFreqRenderer renderer;
    
    
    RefFreqParamListener(RefFreqRenderer renderer) {
        this.renderer = renderer;
    }
    
    //-------------------------------------------------------------------------
    @Override
    public void onParamChanged(int paramId, String paramValue) {
        switch (paramId) {
            case 32: {
                // Adding 0.5 before truncating rounds to tenths: 440.04 becomes 4400 and then
                // "440.0", while 440.06 becomes 4401 and then "440.1".
                int value = (int) (Double.parseDouble(paramValue) * 10 + 0.5);
                int decimal = value / 10;
                int fractional = value % 10;
                String refFrequency = Integer.toString(decimal) + "." + Integer.toString(fractional);
                renderer.refFrequency = refFrequency;
                com.badlogic.gdx.Gdx.app.debug("RefFreqRenderer ParamReceived",
                            "ref freq: " + refFrequency);
                renderer.markDirty();
                if (renderer.layout.viewWidth > 0 && renderer.layout.viewHeight > 0) {
                
                    // Recompute the layout before the next render
                    renderer.events.enqueue(
                            EventType.EVT_BEFORE_RENDER,
                            new RefFreqRefresher(this)
                    );
                }
                break;
            }
        }
    }
}
