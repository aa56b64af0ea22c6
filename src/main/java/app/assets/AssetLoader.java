package app.assets;

import java.util.HashMap;

import app.manager.GameManager;
import l.b.a.s.e;
import l.b.a.w.s.m_2;
import l.b.a.w.s.n_2;

/**
 * Static holder for the shared asset manager and atlases. Constructing an instance is what assigns
 * assetManager.
 */
public class AssetLoader {

	public static final String formatIndex(int index) {
		return "" + index;
	}

	public static final String getBackName(int index) {
		return "back_" + index;
	}

	public static final String getAvatarName(int index) {
		// Index is capped at 13, e.g. 20 gives "ava_13". Indexes of 13 or less pass through
		// unchanged.
		return "ava_" + (index > 13 ? 13 : index);
	}

	public static final String getDayName(int index) {
		return "day" + index;
	}

	public static final String getEmoticonCryName(int index) {
		return "emoticon_cry_" + index;
	}

	public static final String getEmoticonSmileName(int index) {
		return "emoticon_smile_" + index;
	}

	public static final String getImgVongName(int index) {
		return "imgVong" + index;
	}

	public static final String getScoreBetName(int index) {
		return "scoreBet" + index;
	}

	/**
	 * Needs loadAtlases to have run first; until then atlas is null and this throws.
	 */
	public static n_2 getRegion(String name) {
		return atlas.j(name);
	}


	public static void loadAtlases() {
		atlas = assetManager.v("Texture/ui.atlas", m_2.class);
		atlasCache.put("figure", assetManager.v("spine/china_model/figure.atlas", m_2.class));
	}

	public static n_2 loadRegion(String path) {
		l.b.a.w.m_2 at = assetManager.v(path, l.b.a.w.m_2.class);
		at.C(l.b.a.w.m_2.b.Linear, l.b.a.w.m_2.b.Linear);
		return new n_2(at);
	}

	public static l.b.a.w.s.b loadTexture(String id) {
		l.b.a.w.s.b texture = assetManager.v(id, l.b.a.w.s.b.class);
		texture.v().f().C(l.b.a.w.m_2.b.Linear, l.b.a.w.m_2.b.Linear);
		return texture;
	}

	/**
	 * Uses the same calls as unloadTexture, unloadAtlases and unloadFont over every UI, font and
	 * sound path. The sound paths match those SoundPlayer plays.
	 */
	public static void preloadAssets() {

		unloadTexture("UI/bannerAdfly.jpg");
		unloadTexture("UI/backgroundGamePlay.jpg");
		unloadTexture("UI/backgroundStart.jpg");

		unloadAtlases();

		unloadFont("Fonts/goldText.fnt");
		unloadFont("Fonts/silver_text.fnt");

		unloadFont("Fonts/purpleRankpurpleRank.fnt");

		unloadFont("Fonts/Saira_ExtraBold.fnt");
		unloadFont("Fonts/Saira_Regular.fnt");

		unloadFont("Fonts/font_aleblack.fnt");
		unloadFont("Fonts/font_alered.fnt");

		assetManager.W("Sounds/buttonClick.mp3", l.b.a.t.b.class);
		assetManager.W("Sounds/downcards.mp3", l.b.a.t.b.class);
		assetManager.W("Sounds/lose.wav", l.b.a.t.b.class);
		assetManager.W("Sounds/playcard.wav", l.b.a.t.b.class);
		assetManager.W("Sounds/coin.wav", l.b.a.t.b.class);
		assetManager.W("Sounds/win.mp3", l.b.a.t.b.class);
		assetManager.W("Sounds/clipVangTung.wav", l.b.a.t.b.class);

	}

	public static void unloadAtlases() {
		assetManager.W("Texture/ui.atlas", m_2.class);
		assetManager.W("spine/china_model/figure.atlas", m_2.class);
	}

	
	public static void unloadFont(String path) {
		assetManager.W(path, l.b.a.w.s.b.class);
	}
	
	public static void unloadTexture(String id) {
		assetManager.W(id, l.b.a.w.m_2.class);
	}

	public static HashMap<String, m_2> atlasCache = new HashMap<>();
	public static m_2 atlas;
	public static e assetManager;

	public AssetLoader() {
		// assetManager is assigned inside the argument list, so it is set before GameManager.setup
		// receives it.
		GameManager.setup(true, assetManager = new e(), new String[] { "Preload", "Texture", "UI", "Fonts", "spine/china_model" });
	}

}
