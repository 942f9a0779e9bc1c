package MeltaTra;

/**
 * A point or direction in two dimensions; a bullet keeps its launch point in one.
 */
public class Vec2
{
	float x, y;

	/**
	 * Values are stored as given; a direction keeps its length.
	 */
	public Vec2(float x, float y)
	{
		this.x = x;
		this.y = y;
	}
}
