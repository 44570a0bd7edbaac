/*
 * Command with no params, so Gson's output carries only cmd.
 */
package com.brivator.arkade.data.link.commands

import androidx.annotation.Keep

@Keep
class GetProtocolVersionsCommand :
    BaseCommand(cmd = CommandClassMap.GET_SW_PROTOCOL_VERSIONS_COMMAND.cmd)
