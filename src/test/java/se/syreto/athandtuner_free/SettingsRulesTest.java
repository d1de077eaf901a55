/*
 * Checks, without an activity, ColorMapper's map from slots to setting ids and the fallback of
 * NotationTables.
 */
package se.syreto.athandtuner_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * The tables the settings rest on.
 */
public class SettingsRulesTest {
	@Test
	public void colorSlotsMapToTheirSettings() {
		assertEquals(37, ColorMapper.settingForIndex(0));
		assertEquals(39, ColorMapper.settingForIndex(1));
		assertEquals(38, ColorMapper.settingForIndex(2));
		// Any slot past the three known ones gives -1.
		assertEquals(-1, ColorMapper.settingForIndex(3));
	}

	@Test
	public void anUnknownNotationFallsBackToEnglish() {
		// An index out of range at either end gives table 0.
		assertSame(NotationTables.getTable(0), NotationTables.getTable(13));
		assertSame(NotationTables.getTable(0), NotationTables.getTable(-1));
		// Notation 9 writes B as H.
		assertEquals("H", NotationTables.getTable(9)[NoteLetter.B.ordinal()].primaryText());
	}
}
