package es.seltedor.eni.conversoreni.conversor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Clase factoría de conversores. Contiene un método estático para generar conversores.
 */
public class FactoriaConversor {

        private static final Logger LOGGER = LoggerFactory.getLogger(FactoriaConversor.class);

        /**
         * Generar y recuperar un conversor del tipo indicado.
         *
         * @param tipoConversor
         *                El tipo de conversor que se desea recuperar.
         * @return Instancia de {@link Conversor} del tipo deseado.
         */
        public static Conversor getConversor(Class<? extends Conversor<?, ?>> tipoConversor) {
                try {
                        LOGGER.debug("getConversor de formato [{}]", tipoConversor);
                        // Creates a new instance on every call, which requires an accessible
                        // no-argument constructor. Any reflection failure is rethrown as an
                        // unchecked RuntimeException.
                        return tipoConversor.newInstance();
                } catch (Exception e) {
                        throw new RuntimeException(e);
                }
        }
}
