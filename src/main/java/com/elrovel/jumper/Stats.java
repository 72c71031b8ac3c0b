package com.elrovel.jumper;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * The player's stats for one chapter, kept with Java serialization in the private app file named
 * file + chapter. The file names are not serialized: setFile points a read-back object at them.
 */
public class Stats implements Serializable {

	private static final long serialVersionUID = 1L;

	private transient String mFile;
	private transient String mChapter;
	private int mMaxLevel;

	public Stats(Context context, String file, String chapter) {
		setFile(file, chapter);
	}

	public void setFile(String file, String chapter) {
		mFile = file;
		mChapter = chapter;
	}

	/** Gives the Stats saved in this object's file, or null when there is none or it can't be read. */
	public Stats readObject(Context context) {
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(mFile + mChapter))) {
			return (Stats) in.readObject();
		} catch (IOException | ClassNotFoundException | ClassCastException e) {
			return null;
		}
	}

	public void setMaxLevel(int maxLevel) {
		mMaxLevel = maxLevel;
	}

	public int getMaxLevel() {
		return mMaxLevel;
	}
}
