/*
 * Holds one opponent level: it builds the opponent slime once, points the shared background at
 * that slime's sprite, and updates the saved MatchStatistic for this opponent in GameDataManager
 * as points and matches end. Statistics are keyed by the slime type's string form.
 */
package com.taltemex.game.sv;

import com.taltemex.game.sv.actors.Resources;
import com.taltemex.game.sv.actors.Slime;
import com.taltemex.game.sv.actors.builders.SlimeBuilder;
import com.taltemex.game.sv.data.GameDataManager;
import com.taltemex.game.sv.data.MatchStatistic;
import com.taltemex.game.sv.data.SlimePositionType;
import com.taltemex.game.sv.data.SlimeType;

public class Level {
	private Slime _slime;
	private SlimeType _slimeType;

	public Level(SlimeType slimeType) {
		_slimeType = slimeType;
	}

	/**
	 * Builds the right-side slime on the first call and returns that same instance afterwards.
	 */
	public Slime getSlime() {
		if(_slime == null) {
			_slime = SlimeBuilder.build(false, SlimePositionType.Right, _slimeType);
		}

		return _slime;
	}

	public void prepare() {
		Resources.instance.background.changeSprite(getSlime());
	}

	/**
	 * currentScore and totalScore count every point, while the player fields count only left-side
	 * points, so a left point adds one to all four counters.
	 */
	public void recordScore(boolean isLeftScore) {
		MatchStatistic statistic = getStatistic();

		statistic.currentScore++;
		statistic.totalScore++;

		if(isLeftScore) {
			statistic.currentPlayerScore++;
			statistic.totalPlayerScore++;
		}
	}

	public void recordMatchResult(boolean isLeftWin) {
		MatchStatistic statistic = getStatistic();

		statistic.totalWins++;

		if(isLeftWin) {
			statistic.totalPlayerWins++;
		}
	}

	/**
	 * The entry is always written back, so a type seen for the first time gets a fresh statistic
	 * that is stored, and later calls return that same object.
	 */
	public MatchStatistic getStatistic() {
		MatchStatistic statistic;

		if(!GameDataManager.instance.data.stats.containsKey(_slimeType.toString())) {
			statistic = new MatchStatistic();
			statistic.opponent = _slimeType;
		} else {
			statistic = GameDataManager.instance.data.stats.get(_slimeType.toString());
		}

		GameDataManager.instance.data.stats.put(_slimeType.toString(), statistic);

		return statistic;
	}
}
