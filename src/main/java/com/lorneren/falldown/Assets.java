/*
 * Loads every image, font and sound of the game into static fields so that other code can read
 * them directly; load() must run before any of those fields is read. Each image comes from one
 * texture atlas. The ball's burst and the saw are kept as arrays of frames. The two sound helpers
 * check Preference.soundEnabled each time they are called, so changing that flag takes effect on
 * the next call.
 */
package com.lorneren.falldown;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * Every image, font and sound of the game, loaded once by load(). Each image is the atlas region of
 * the same name; the ball's burst and the saw are the indexed regions "ball" and "sierrasuperior".
 */
public class Assets {
	/**
	 * Each field stays null until load() runs, and findRegion also gives null for a name the atlas
	 * doesn't hold, so a misspelt name fails only when the region is drawn.
	 */
	public static AtlasRegion TextureBackground, background, background3, titulorapidroll,
			fondogristrasparente, help, settings, highscores, play, soundon, soundoff, quit, help1, help2,
			help3, flechaizquierda, flechaderecha, highscorestext, settingstext, manchanaranjaextragrande,
			manchanaranjagrande, circuloseleccion, palomita, horizontalbar, live, resume, nextstage,
			gameover, playagain, ready, vidaextra, bluemarble, pausesymbol, playsymbol, newlife, _100km,
			_125km, _150km, _200km, _250km, _300km, _350km, _400km, _450km, _500km;
	public static TextureRegion currentFrame;
	/**
	 * findRegions returns every region of one name, ordered by index, so the array order is the
	 * frame order of the animation.
	 */
	public static Array<AtlasRegion> ballFrames, sierrasuperiorFrames;
	/**
	 * The no-argument BitmapFont constructor uses the small default font bundled with libGDX; no
	 * font file is read.
	 */
	public static BitmapFont font, fontscores;
	/**
	 * A Sound is loaded whole into memory for short effects that may overlap, while the Music
	 * below is streamed.
	 */
	public static Sound hitSound, clickSound, bolaperdidasound, gameoversound;
	public static Music music;

	public static void load() {
		// Every region below points into this atlas's page textures, so the regions are only as
		// valid as those textures.
		TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("data/falldown.atlas"));
		TextureBackground = atlas.findRegion("TextureBackground");
		background = atlas.findRegion("background");
		background3 = atlas.findRegion("background3");
		titulorapidroll = atlas.findRegion("titulorapidroll");
		fondogristrasparente = atlas.findRegion("fondogristrasparente");
		help = atlas.findRegion("help");
		settings = atlas.findRegion("settings");
		highscores = atlas.findRegion("highscores");
		play = atlas.findRegion("play");
		soundon = atlas.findRegion("soundon");
		soundoff = atlas.findRegion("soundoff");
		quit = atlas.findRegion("quit");
		help1 = atlas.findRegion("help1");
		help2 = atlas.findRegion("help2");
		help3 = atlas.findRegion("help3");
		flechaizquierda = atlas.findRegion("flechaizquierda");
		flechaderecha = atlas.findRegion("flechaderecha");
		highscorestext = atlas.findRegion("highscorestext");
		settingstext = atlas.findRegion("settingstext");
		manchanaranjaextragrande = atlas.findRegion("manchanaranjaextragrande");
		manchanaranjagrande = atlas.findRegion("manchanaranjagrande");
		circuloseleccion = atlas.findRegion("circuloseleccion");
		palomita = atlas.findRegion("palomita");
		horizontalbar = atlas.findRegion("horizontalbar");
		live = atlas.findRegion("live");
		resume = atlas.findRegion("resume");
		nextstage = atlas.findRegion("nextstage");
		gameover = atlas.findRegion("gameover");
		playagain = atlas.findRegion("playagain");
		ready = atlas.findRegion("ready");
		vidaextra = atlas.findRegion("vidaextra");
		bluemarble = atlas.findRegion("bluemarble");
		pausesymbol = atlas.findRegion("pausesymbol");
		playsymbol = atlas.findRegion("playsymbol");
		newlife = atlas.findRegion("newlife");
		_100km = atlas.findRegion("_100km");
		_125km = atlas.findRegion("_125km");
		_150km = atlas.findRegion("_150km");
		_200km = atlas.findRegion("_200km");
		_250km = atlas.findRegion("_250km");
		_300km = atlas.findRegion("_300km");
		_350km = atlas.findRegion("_350km");
		_400km = atlas.findRegion("_400km");
		_450km = atlas.findRegion("_450km");
		_500km = atlas.findRegion("_500km");
		ballFrames = atlas.findRegions("ball");
		sierrasuperiorFrames = atlas.findRegions("sierrasuperior");

		font = new BitmapFont();
		fontscores = new BitmapFont();

		// These calls go through Gdx.audio; in the headless tests that is a mock that returns
		// mocks, so the later verify calls on music work.
		hitSound = Gdx.audio.newSound(Gdx.files.internal("data/hit.wav"));
		clickSound = Gdx.audio.newSound(Gdx.files.internal("data/click.wav"));
		bolaperdidasound = Gdx.audio.newSound(Gdx.files.internal("data/bolaperdida.wav"));
		gameoversound = Gdx.audio.newSound(Gdx.files.internal("data/gameover.wav"));
		music = Gdx.audio.newMusic(Gdx.files.internal("data/music.wav"));
	}

	/**
	 * The music loops; it starts only while sound is on.
	 */
	public static void playMusic() {
		// Looping is set even with sound off, so a later play() from the sound toggle still loops.
		music.setLooping(true);
		// With sound off the music is left stopped; it starts only when something later calls play
		// on it.
		if (Preference.soundEnabled)
			music.play();
	}

	public static void playSound(Sound sound) {
		// A volume of 1 is full volume.
		if (Preference.soundEnabled)
			sound.play(1);
	}
}
