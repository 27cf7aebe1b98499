package com.telleria.Kiwano3dFramework.input.chooser.universal;

import a.a.a_2;
import a.a.m;

/**
 * Holds a back-reference to the PageChooser that creates it, one listener per chooser.
 */
class ChooserListener implements m {

	final PageChooser chooser;

	ChooserListener(PageChooser chooser) {
		this.chooser = chooser;
	}
	
	@Override
	public void a(int eventType, a_2 source) {
		boolean tweeningThis = source.h() instanceof PageChooser;
	}
}
