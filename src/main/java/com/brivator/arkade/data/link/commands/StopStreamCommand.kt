package com.brivator.arkade.data.link.commands

import androidx.annotation.Keep

@Keep
class StopStreamCommand : BaseCommand(cmd = CommandClassMap.STOP_STREAM_COMMAND.cmd)
