/*
 * Command with no params, so Gson's output carries only cmd.
 */
package com.brivator.arkade.data.link.commands

import androidx.annotation.Keep

@Keep
class OverrideControlCommand : BaseCommand(cmd = CommandClassMap.OVERRIDE_CONTROL_COMMAND.cmd)
