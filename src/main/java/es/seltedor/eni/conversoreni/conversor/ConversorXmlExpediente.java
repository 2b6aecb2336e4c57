package es.seltedor.eni.conversoreni.conversor;

import es.seltedor.eni.conversoreni.domain.Expediente;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoExpediente;
import es.seltedor.eni.conversoreni.mapper.expedientee.ExpedienteMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Clase conversora de XML de tipo expediente. Implementa la interfaz {@link Conversor}.
 */
public class ConversorXmlExpediente implements Conversor<Expediente,TipoExpediente> {
        private static final Logger LOGGER = LoggerFactory.getLogger(ConversorXmlExpediente.class);

        /**
         * Convertir desde el formato de dominio al formato simple.
         *
         * @param objeto
         *                El objeto a convertir.
         * @return El objeto convertido.
         */
        @Override
        public TipoExpediente convertirDe(Expediente objeto) {
                LOGGER.debug("[ConversorXmlExpediente] convertirDe (Expediente -> TipoExpediente) [{}]", objeto);
                TipoExpediente tipoExpediente = null;
                // A null input returns null without calling the mapper.
                if (objeto != null) {
                        // Every field comes from ExpedienteMapper. Unlike the document converter,
                        // nothing is set after mapping.
                        tipoExpediente = ExpedienteMapper.INSTANCE.expedienteToTipoExpediente(objeto);
                }
                return tipoExpediente;
        }

        /**
         * Convertir desde el formato simple al formato de dominio.
         *
         * @param objeto
         *                El objeto a convertir.
         * @return El objeto convertido.
         */
        @Override
        public Expediente convertirA(TipoExpediente objeto) {
                LOGGER.debug("[ConversorXmlExpediente] convertirA (TipoExpediente -> Expediente) [{}]", objeto);
                Expediente expediente = null;
                if (objeto != null) {
                        // Same null rule as convertirDe: the mapper is called only for non-null
                        // input.
                        expediente = ExpedienteMapper.INSTANCE.tipoExpedienteToExpediente(objeto);
                }
                return expediente;
        }
}
