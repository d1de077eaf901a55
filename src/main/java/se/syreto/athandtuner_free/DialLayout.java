package se.syreto.athandtuner_free;

/**
 * Computes a square dial area centred in the view and fits the outline sprite to it. spriteWidth
 * and spriteHeight are read once from the sprite at construction and never refreshed.
 */
public class DialLayout {
	private final com.badlogic.gdx.graphics.g2d.Sprite outlineSprite;

	public com.badlogic.gdx.graphics.g2d.Sprite getOutlineSprite() {
		return this.outlineSprite;
	}

	public int viewWidth;

	public int viewHeight;

	public DialLayout(com.badlogic.gdx.graphics.g2d.Sprite outlineSprite) {
		this.outlineSprite = outlineSprite;
		this.spriteWidth = this.outlineSprite.getWidth();
		this.spriteHeight = this.outlineSprite.getHeight();
	}

	public int dialSize;

	public float centerX;

	public float centerY;

	public float radius;

	private final float spriteWidth;

	private final float spriteHeight;

	/**
	 * Must not be called after dispose(), because bounds is then null. dialSize is the shorter
	 * side, so the dial stays square.
	 */
	public void resize(int width, int height) {
		viewWidth = width;
		viewHeight = height;

		dialSize = Math.min(viewWidth, viewHeight);
		// Must run before the scale is taken, since the scale reads the freshly set bounds.
		updateBounds();

		float scale = this.bounds.getWidth() / spriteWidth;
		float scaledWidth = spriteWidth * scale;
		float scaledHeight = spriteHeight * scale;

		// Scales 50 units per 650 of spriteHeight. For example, a spriteHeight of 650 gives 50 *
		// scale.
		float fudgeFactor = scale * (50f * spriteHeight / 650f);

		this.outlineSprite.setSize(scaledWidth, scaledHeight);

		this.centerX = computeCenterX();
		this.centerY = bounds.getY() + scaledHeight - fudgeFactor;

		this.outlineSprite.setPosition(this.bounds.getX(), this.bounds.getY());

		// Subtracting 1 keeps the radius one unit inside both the top limit and half the width.
		this.radius = Math.min(scaledHeight - fudgeFactor - 1, scaledWidth / 2 - 1);
	}

	public com.badlogic.gdx.math.Rectangle bounds = new com.badlogic.gdx.math.Rectangle();

	public int computeCenterX() {
		// Adding 0.5 before the int cast rounds non-negative results to the nearest integer.
		return (int) (0.5 + this.bounds.getX() + this.bounds.getWidth() / 2);
	}

	public int computeCenterY() {
		return (int) (0.5 + this.bounds.getY() + this.bounds.getHeight() / 2);
	}

	/**
	 * Centres the square in the view. For example, a 400x320 view gives dialSize 320, x = 40 and y
	 * = 0.
	 */
	public void updateBounds() {
		int x = (viewWidth - dialSize) / 2;
		int y = (viewHeight - dialSize) / 2;
		this.bounds.set(x, y, dialSize, dialSize);
	}

	public void dispose() {
		this.bounds = null;
	}
}
