// A small replacement for the body editor's loader, written from this game's callers: it reads
// the editor's JSON (rigidBodies with name, polygons and circles) and attaches the named shapes.
package aurelienribon.bodyeditor;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public class BodyEditorLoader {
    private final JsonValue _bodies;

    public BodyEditorLoader(FileHandle file) {
        _bodies = new JsonReader().parse(file).get("rigidBodies");
    }

    /**
     * Every coordinate in the file is multiplied by scale, so 1.0 becomes scale metres.
     */
    public void attachFixture(Body body, String name, FixtureDef fd, float scale) {
        JsonValue rigidBody = null;
        for (JsonValue candidate : _bodies) {
            if (name.equals(candidate.getString("name"))) {
                rigidBody = candidate;
            }
        }
        if (rigidBody == null) {
            throw new IllegalArgumentException("No body named " + name);
        }

        // Vertices are only scaled here; the library's loader also subtracts the body's scaled
        // origin from each polygon vertex, so polygons of a body saved with a non-zero origin sit
        // elsewhere in this stub.
        for (JsonValue polygon : rigidBody.get("polygons")) {
            float[] vertices = new float[polygon.size * 2];
            int i = 0;
            for (JsonValue point : polygon) {
                vertices[i++] = point.getFloat("x") * scale;
                vertices[i++] = point.getFloat("y") * scale;
            }
            PolygonShape shape = new PolygonShape();
            shape.set(vertices);
            attach(body, fd, shape);
        }

        JsonValue circles = rigidBody.get("circles");
        if (circles != null) {
            for (JsonValue circle : circles) {
                CircleShape shape = new CircleShape();
                shape.setPosition(new Vector2(circle.getFloat("cx") * scale, circle.getFloat("cy") * scale));
                shape.setRadius(circle.getFloat("r") * scale);
                attach(body, fd, shape);
            }
        }
    }

    private void attach(Body body, FixtureDef fd, Shape shape) {
        fd.shape = shape;
        body.createFixture(fd);
        shape.dispose();
    }
}
