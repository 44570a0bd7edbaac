package com.brivator.arkade.services.blaster.model

/**
 * The blaster's buttons as profile mappings name them. code is the button code of a mapping;
 * the 18-byte binding tables use it as the slot index, shifted down by one above LOGO, which has
 * no slot because the logo press starts streaming. JOYSTICK_MOVE is no physical button: the
 * mapping lists add it as a row for the joystick function. side is the page of the blaster
 * presenter that shows the button (0 left view, 1 right view). The codes are app-defined; the
 * backend stand-in's mappings use the same ones.
 */
enum class ButtonsSticksEnum(
    val code: Int,
    val side: Int,
    val btName: String,
    val useInBindingCommand: Boolean = true,
    /**
     * No description artwork is bundled, so every button leaves this null and the presenter
     * shows only the blaster side.
     */
    val descriptionImageRes: Int? = null,
) {
    TRIGGER(0, 0, "Trigger"),
    GRIP(1, 0, "Grip"),
    TOP(2, 0, "Top"),
    FRONT(3, 0, "Front"),
    A(4, 1, "A"),
    B(5, 1, "B"),
    X(6, 1, "X"),
    Y(7, 1, "Y"),
    JOYSTICK(8, 0, "Joystick"),
    LOGO(9, 0, "Logo", useInBindingCommand = false),
    /**
     * Codes above LOGO are one less as slots: LEFT_1 (10) is slot 9, and BACK (18) is slot 17, the
     * last of the 18.
     */
    LEFT_1(10, 0, "Left 1"),
    LEFT_2(11, 0, "Left 2"),
    LEFT_3(12, 0, "Left 3"),
    LEFT_4(13, 0, "Left 4"),
    RIGHT_1(14, 1, "Right 1"),
    RIGHT_2(15, 1, "Right 2"),
    RIGHT_3(16, 1, "Right 3"),
    RIGHT_4(17, 1, "Right 4"),
    BACK(18, 1, "Back"),
    /**
     * Like LOGO, it stays out of the binding command, so the 18 slots cover codes 0 to 18 without
     * 9.
     */
    JOYSTICK_MOVE(19, 0, "Joystick move", useInBindingCommand = false);
}
