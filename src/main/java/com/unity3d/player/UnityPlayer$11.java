/*
 * Packages one soft-keyboard update as a deferred task: the constructor captures the player and
 * input values, and a() later forwards them to the player's native methods.
 */
package com.unity3d.player;

final class UnityPlayer$11 extends UnityPlayer.d
{
	final boolean	resetInput;
	final String	inputString;
	final int		inputState;
	final UnityPlayer	player;
	UnityPlayer$11(UnityPlayer paramUnityPlayer, boolean paramBoolean, String paramString, int paramInt)
	{
		paramUnityPlayer.super((byte)0);
		this.player = paramUnityPlayer;
		this.resetInput = paramBoolean;
		this.inputString = paramString;
		this.inputState = paramInt;
	}

	@Override
	public final void a()
	{
		// A reset wins over any string, and a null string without a reset sends no text; the state
		// check after this runs in every case.
		if (this.resetInput)
			UnityPlayer.access$8600(this.player);
		else if (this.inputString != null)
			this.player.nativeSetInputString(this.inputString);
		// state 1 means the soft keyboard was closed
		if (this.inputState == 1)
			this.player.nativeSoftInputClosed();
	}
}
