package com.lorneren.falldown.pantalla;

import static org.junit.Assert.assertEquals;

import com.lorneren.falldown.Headless;
import com.lorneren.falldown.entidad.Canica;

import java.lang.reflect.Field;

import org.junit.Test;

/** The older screen, which nothing opens: its landing rule on the bars its constructor lays. */
public class ScreenGameTest {

	@Test
	public void theMarbleOnTheLowestBarStaysLandedThoughOtherBarsFollowInTheList() throws Exception {
		Headless.setUp();
		ScreenGame screen = new ScreenGame(Headless.startGame());
		screen.gamestate = ScreenGame.ISGAME_RUNING;
		screen.updateruning(1 / 60f);
		Field campo = ScreenGame.class.getDeclaredField("canica");
		campo.setAccessible(true);
		assertEquals(1, ((Canica) campo.get(screen)).CANICA_DIRECCIONY, 0);
	}
}
