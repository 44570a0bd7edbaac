/*
 * Command with no params, so Gson's output carries only cmd.
 */
package com.brivator.arkade.data.link.commands

import androidx.annotation.Keep

@Keep
class StartStreamCommand1 : BaseCommand(cmd = CommandClassMap.START_STREAM_COMMAND_1.cmd)
