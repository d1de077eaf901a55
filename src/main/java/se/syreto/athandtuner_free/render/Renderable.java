/*
 * Contract for a swappable dial overlay: MainRenderer calls drawShapes in its shape pass,
 * drawSprites inside its batch, and dispose on shutdown.
 */
package se.syreto.athandtuner_free.render;

public interface Renderable {
    
    public void dispose();
    
    public void drawSprites(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.Color colour);
    
    public void drawShapes(com.badlogic.gdx.graphics.glutils.ShapeRenderer shapes, com.badlogic.gdx.graphics.Color colour);
}
