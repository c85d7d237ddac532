/*
 * Holds the single shared GameData and stores it as JSON under the "json" key of the "data"
 * preferences. load replaces data with the parsed copy, and save serializes it, writes it back and
 * flushes.
 */
package com.taltemex.game.sv.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;

public class GameDataManager {
	
	public static GameDataManager instance = new GameDataManager();
	
	public GameData data = new GameData();
	
	public void load() {
		Preferences prefs = Gdx.app.getPreferences("data");
		// With nothing saved yet, "{}" gives a fresh GameData with its field defaults.
		String json = prefs.getString("json", "{}");
		Json mapper = new Json();
		try {
			data = mapper.fromJson(GameData.class, json);
		}
		catch (Exception e) {
			// On a parse failure the error is only logged and the previous data object is kept.
			Gdx.app.log("Json Error", e.toString());
		}
	}
	public void save() {
		Json mapper = new Json();
		String json = mapper.toJson(data);
		Preferences prefs = Gdx.app.getPreferences("data");
		prefs.putString("json", json);
		prefs.flush();
	}
}
