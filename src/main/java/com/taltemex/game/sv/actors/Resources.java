/*
 * Builds and holds one shared set of game objects (physics world, texture atlas, body-shape
 * loader, stage and every actor), reached through the static instance field. create() must run
 * before anything reads Resources.instance, because constructors it calls, such as those of
 * Result, Slime and Stats, read the atlas, world or loader through that field. So the world and
 * assets are loaded first and the actors after them. The first level is prepared at startup as the
 * default, and the arrows keep a fixed left-then-right order for their getters.
 */
package com.taltemex.game.sv.actors;

import aurelienribon.bodyeditor.BodyEditorLoader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.taltemex.game.sv.Level;
import com.taltemex.game.sv.actors.builders.SlimeBuilder;
import com.taltemex.game.sv.data.ArrowType;
import com.taltemex.game.sv.data.Constants;
import com.taltemex.game.sv.data.SlimePositionType;
import com.taltemex.game.sv.data.SlimeType;
import com.taltemex.game.sv.data.WallType;
import com.taltemex.game.sv.objects.Wall;

public class Resources {
    /**
     * Set only by create(); null until it runs.
     */
    public static Resources instance;
    public TextureAtlas atlas;
    public BodyEditorLoader bodyEditorLoader;
    public World world;
    public Stage stage;
    public Background background;
    public Score score;
    public Ground ground;
    public Pole pole;
    public Ball ball;
    public Slime player;

    public Level defaultLevel;
    public Level currentLevel;
    public Level[] levels;

    public Arrow[] arrows;
    public Instruction instruction;

    public Result result;
    public OpeningText openingText;
    public Airplane airplane;
    public Cloud[] clouds;
    public Champion champion;
    public GameResult gameResult;
    public StartGroup startGroup;
    public Stats stats;

    public static void create() {
        // Assigned before the world and assets exist so that actor constructors below can reach
        // instance.world, instance.atlas and instance.bodyEditorLoader through the static field.
        instance = new Resources();
        instance.createWorld();
        instance.loadResources();
        instance.stage = new Stage(new StretchViewport(Constants.ViewportWidth, Constants.ViewportHeight));

        // Each wall is given the world to build itself in; no reference to the walls is kept here.
        new Wall(instance.world, WallType.Left);
        new Wall(instance.world, WallType.Top);
        new Wall(instance.world, WallType.Right);

        instance.background = new Background();
        instance.score = new Score();
        instance.ground = new Ground();
        instance.pole = new Pole();
        instance.ball = new Ball();
        // Creates first player: blue
        instance.player = SlimeBuilder.build(true, SlimePositionType.Left, SlimeType.Blue);
        // Create levels
        instance.levels = new Level[] {
                new Level(SlimeType.Red),
                new Level(SlimeType.Helmet),
                new Level(SlimeType.Knight),
                new Level(SlimeType.Ghost),
                new Level(SlimeType.Ninja)
        };
        // The first level (Red) doubles as the default and is prepared once here, at startup.
        instance.defaultLevel = instance.levels[0];
        instance.defaultLevel.prepare();

        // Index 0 is left and 1 is right; getLeftArrow and getRightArrow rely on this order.
        instance.arrows = new Arrow[] {
                new Arrow(ArrowType.Left),
                new Arrow(ArrowType.Right)
        };

        // Needs the player built above, so it must come after the SlimeBuilder call.
        instance.instruction = new Instruction(instance.player);
        instance.result = new Result();
        instance.openingText = new OpeningText();
        instance.airplane = new Airplane();
        instance.clouds = new Cloud[] {
                new Cloud(),
                new Cloud(),
                new Cloud(),
                new Cloud(),
                new Cloud(),
                new Cloud(),
                new Cloud()
        };
        instance.champion = new Champion();
        instance.gameResult = new GameResult();
        instance.startGroup = new StartGroup();
        instance.stats = new Stats();
    }

    private void createWorld() {
        world = new World(Constants.Gravity, true);
    }

    private void loadResources() {
        atlas = new TextureAtlas(Gdx.files.internal("sv.pack"));
        bodyEditorLoader = new BodyEditorLoader(Gdx.files.internal("sv.json"));
    }

    /**
     * Frees the atlas, stage and world; call only after create(), since all three are null before
     * it.
     */
    public void dispose() {
        atlas.dispose();
        stage.dispose();
        world.dispose();
    }

    public Arrow getLeftArrow() {
        return arrows[0];
    }

    public Arrow getRightArrow() {
        return arrows[1];
    }
}
