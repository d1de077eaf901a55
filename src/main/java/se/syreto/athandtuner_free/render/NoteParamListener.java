/*
 * Passes parameter 36 on to NoteRenderer.setNotation after parsing it as an integer; other
 * parameter ids are ignored.
 */
package se.syreto.athandtuner_free.render;

import se.syreto.athandtuner_free.ParamListener;

class NoteParamListener implements ParamListener {
    final NoteRenderer renderer;
    
    
    NoteParamListener(NoteRenderer renderer) {
        this.renderer = renderer;
    }
    
    //-------------------------------------------------------------------------
    @Override
    public void onParamChanged(int paramId, String paramValue) {
        switch (paramId) {
            case 36: {
                // A value that is not an integer makes parseInt throw NumberFormatException out of
                // onParamChanged.
                int notationIndex = Integer.parseInt(paramValue);
                System.out.println("NoteRenderer ParamReceived: notation index: " + notationIndex);
                renderer.setNotation(notationIndex);
                break;
            }
        }
    }
}
