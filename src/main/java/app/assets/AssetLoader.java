/*
 * Builds asset names from indices, queues textures, fonts, atlases and sounds on one shared libGDX
 * AssetManager, and later fetches the finished assets with linear filtering. The constructor
 * creates that manager and stores it in the static field, so every static method that touches
 * assetManager needs an AssetLoader to have been constructed first. preloadAssets only queues
 * work. loadAtlases, loadRegion and loadTexture call get, which in libGDX throws unless the asset
 * has finished loading, so they belong after loading completes.
 */
package app.assets;

import java.util.HashMap;

import app.manager.GameManager;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetLoader {

	public static final String formatIndex(int index) {
		return "" + index;
	}

	public static final String getBackName(int index) {
		return "back_" + index;
	}

	public static final String getAvatarName(int index) {
		// Clamps only from above: 20 gives "ava_13", while 5 or -1 pass through unchanged.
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
	 * Looks up the name in the ui atlas, so loadAtlases must have run first; until then atlas is
	 * null and this throws NullPointerException.
	 */
	public static TextureRegion getRegion(String name) {
		return atlas.findRegion(name);
	}


	public static void loadAtlases() {
		atlas = assetManager.get("Texture/ui.atlas", TextureAtlas.class);
		// The figure atlas is kept by key in atlasCache, not in its own field.
		atlasCache.put("figure", assetManager.get("spine/china_model/figure.atlas", TextureAtlas.class));
	}

	public static TextureRegion loadRegion(String path) {
		Texture at = assetManager.get(path, Texture.class);
		at.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return new TextureRegion(at);
	}

	public static BitmapFont loadTexture(String id) {
		BitmapFont texture = assetManager.get(id, BitmapFont.class);
		// The filter is set on the font's page texture, which is a shared object, so every holder
		// of that texture sees linear filtering.
		texture.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}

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

		assetManager.load("Sounds/buttonClick.mp3", Sound.class);
		assetManager.load("Sounds/downcards.mp3", Sound.class);
		assetManager.load("Sounds/lose.wav", Sound.class);
		assetManager.load("Sounds/playcard.wav", Sound.class);
		assetManager.load("Sounds/coin.wav", Sound.class);
		assetManager.load("Sounds/win.mp3", Sound.class);
		assetManager.load("Sounds/clipVangTung.wav", Sound.class);

	}

	public static void unloadAtlases() {
		// Queues the two atlases that loadAtlases later retrieves by the same paths; the strings
		// must match exactly.
		assetManager.load("Texture/ui.atlas", TextureAtlas.class);
		assetManager.load("spine/china_model/figure.atlas", TextureAtlas.class);
	}

	
	public static void unloadFont(String path) {
		assetManager.load(path, BitmapFont.class);
	}
	
	public static void unloadTexture(String id) {
		assetManager.load(id, Texture.class);
	}

	public static HashMap<String, TextureAtlas> atlasCache = new HashMap<>();
	public static TextureAtlas atlas;
	public static AssetManager assetManager;

	public AssetLoader() {
		GameManager.setup(true, assetManager = new AssetManager(), new String[] { "Preload", "Texture", "UI", "Fonts", "spine/china_model" });
	}

}
