/*
 * Runnable queued by NoteRenderer.setNotation so that updateScale runs before the next render and
 * recomputes both font scales.
 */
package se.syreto.athandtuner_free.render;

class NoteRefresher implements Runnable {
    final NoteRenderer renderer;
    
    
    NoteRefresher(NoteRenderer renderer) {
        this.renderer = renderer;
    }
    
    //-------------------------------------------------------------------------
    @Override
    public void run() {
        renderer.updateScale();
    }
}
