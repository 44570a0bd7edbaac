/*
 * Translates a numeric key code into a readable label for display by filling a lookup table and
 * returning the entry for the given code, or null when the code has no entry.
 */
package com.brivator.arkade.utils

import java.util.HashMap

/**
 * Get public name for key codes
 *
 * @param - key code
 * @return - Clarified representation of key code
 */
fun fromKeyCode(code: Int): String? {
    // Codes follow the app's own input numbering, not Android KeyEvent constants
    val map = HashMap<Int, String>()
    // The table is rebuilt on every call; nothing is cached between calls.
    map[1] = "A, Cross"
    map[2] = "B, Circle"
    map[3] = "X, Square"
    map[4] = "Y, Triangle"
    map[5] = "L1"
    map[6] = "R1"
    map[7] = "L2"
    map[8] = "R2"
    map[9] = "Select/Back"
    map[10] = "Start/Forward"
    map[11] = "Left stick"
    map[12] = "Right stick"
    map[13] = "DPAD Up"
    map[14] = "DPAD Down"
    map[15] = "DPAD Left"
    map[16] = "DPAD Right"
    map[80] = "Mouse wheel up"
    map[81] = "Mouse wheel down"
    map[96] = "Mouse LC"
    map[97] = "Mouse RC"
    map[98] = "Mouse MC"
    map[99] = "Mouse forward button"
    map[100] = "Mouse backward button"
    // Letters run in order from 116 for A to 141 for Z, so code 118 yields C.
    map[116] = "A"
    map[117] = "B"
    map[118] = "C"
    map[119] = "D"
    map[120] = "E"
    map[121] = "F"
    map[122] = "G"
    map[123] = "H"
    map[124] = "I"
    map[125] = "J"
    map[126] = "K"
    map[127] = "L"
    map[128] = "M"
    map[129] = "N"
    map[130] = "O"
    map[131] = "P"
    map[132] = "Q"
    map[133] = "R"
    map[134] = "S"
    map[135] = "T"
    map[136] = "U"
    map[137] = "V"
    map[138] = "W"
    map[139] = "X"
    map[140] = "Y"
    map[141] = "Z"
    // Digits 1 to 9 take 142 to 150, and 0 comes after them at 151.
    map[142] = "1"
    map[143] = "2"
    map[144] = "3"
    map[145] = "4"
    map[146] = "5"
    map[147] = "6"
    map[148] = "7"
    map[149] = "8"
    map[150] = "9"
    map[151] = "0"
    map[152] = "Enter"
    map[153] = "Esc"
    map[154] = "Delete"
    map[155] = "Tab"
    map[156] = "Space"
    map[157] = "*"
    map[158] = "="
    map[159] = "["
    map[160] = "]"

    map[161] = "\\ |"
    map[162] = "~"
    map[163] = ";"
    map[164] = "' “"
    map[165] = "~"
    map[166] = ","
    map[167] = "."
    map[168] = "/"
    map[169] = "Caps Lock"

    // Function keys F1 to F12 occupy 170 to 181 in order.
    map[170] = "F1"
    map[171] = "F2"
    map[172] = "F3"
    map[173] = "F4"
    map[174] = "F5"
    map[175] = "F6"
    map[176] = "F7"
    map[177] = "F8"
    map[178] = "F9"
    map[179] = "F10"
    map[180] = "F11"
    map[181] = "F12"

    map[182] = "PrintScreen"
    // Codes 183 to 190 have no entry, so a lookup there returns null.
    map[191] = "Right"
    map[192] = "Left"
    map[193] = "Down"
    map[194] = "Up"

    map[224] = "Control"
    map[225] = "Shift"
    map[226] = "Alt"
    map[228] = "R Control"
    map[229] = "R Shift"
    map[230] = "R Alt"

    // The lookup returns null for any code not inserted above, including zero and negatives.
    return map[code]
}
